package com.quararo.ticketsries.ticketselect

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * The presenter's view state for Moxy: the old dialog's, as both dialogs share TicketSelectDialogView.
 */
open class `TicketSelectDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = com.quararo.ticketsries.ticketselectold.`TicketSelectDialogView$$State`()
}
