/*
 * Gives Moxy a fresh FinishShowView$$State, which records view commands and replays them to
 * attached views.
 */
package com.mirarel.features.shows.finish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FinishShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FinishShowView$$State`()
    }
}
