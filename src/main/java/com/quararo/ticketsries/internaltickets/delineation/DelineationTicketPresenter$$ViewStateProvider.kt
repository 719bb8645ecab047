/*
 * Hands Moxy a new DelineationTicketView state whenever DelineationTicketPresenter asks for its
 * view state object.
 */
package com.quararo.ticketsries.internaltickets.delineation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DelineationTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DelineationTicketView$$State`()
}
