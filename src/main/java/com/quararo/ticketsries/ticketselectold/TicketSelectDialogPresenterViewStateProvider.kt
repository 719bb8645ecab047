/*
 * Gives the Moxy presenter a new TicketSelectDialogView$$State each time a view state is
 * requested.
 */
package com.quararo.ticketsries.ticketselectold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TicketSelectDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TicketSelectDialogView$$State`()
    }
}
