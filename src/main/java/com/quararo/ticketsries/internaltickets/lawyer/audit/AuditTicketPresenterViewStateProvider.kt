/*
 * Supplies Moxy with a fresh AuditTicketView$$State object, which the presenter uses as its
 * viewState.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `AuditTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AuditTicketView$$State`()
}
