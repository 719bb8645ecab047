/*
 * Supplies Moxy with a new `InternalTicketsListView$$State` to back the presenter's viewState
 * calls.
 */
package com.quararo.ticketsries.internaltickets.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `InternalTicketsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `InternalTicketsListView$$State`()
}
