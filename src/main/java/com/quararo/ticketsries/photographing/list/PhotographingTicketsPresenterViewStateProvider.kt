/*
 * Supplies a new PhotographingTicketsView$$State each time one is requested, and the presenter's
 * viewState uses it.
 */
package com.quararo.ticketsries.photographing.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `PhotographingTicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `PhotographingTicketsView$$State`()
}
