/*
 * Supplies Moxy with a new EditTicketView$$State instance each time the presenter's view state is
 * requested.
 */
package com.quararo.ticketsries.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EditTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditTicketView$$State`()
}
