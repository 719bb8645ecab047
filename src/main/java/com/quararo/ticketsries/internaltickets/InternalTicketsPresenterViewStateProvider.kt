/*
 * Supplies this presenter's view state; each call returns a new InternalTicketsView$$State
 * instance.
 */
package com.quararo.ticketsries.internaltickets

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `InternalTicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InternalTicketsView$$State`()
}
