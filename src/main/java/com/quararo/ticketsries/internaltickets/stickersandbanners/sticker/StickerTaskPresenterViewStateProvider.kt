/*
 * Gives Moxy a new StickerTaskView$$State, which records the presenter's view commands and replays
 * them to attached views.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StickerTaskPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `StickerTaskView$$State`()
}
