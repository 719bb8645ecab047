/*
 * Supplies the presenter with a fresh view state object that records render calls and passes them
 * on to its view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `StickingLayoutsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StickingLayoutsView$$State`()
}
