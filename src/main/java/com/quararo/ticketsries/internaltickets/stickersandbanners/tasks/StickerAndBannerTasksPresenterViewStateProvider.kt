/*
 * Gives Moxy a fresh StickerAndBannerTasksViewState for each presenter, which records view
 * commands and replays them to views that attach.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

@Suppress("ClassNaming")
open class `StickerAndBannerTasksPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StickerAndBannerTasksViewState()
    }
}
