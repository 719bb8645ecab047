/*
 * Gives Moxy the view state for EditPhoneTicketPresenter, a new EditPhoneTicketView$$State on each
 * getViewState call.
 */
package com.quararo.ticketsries.edit.phones

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `EditPhoneTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditPhoneTicketView$$State`()
}
