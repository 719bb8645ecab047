/*
 * Screen contract with one command: render an audit entry's UI model.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.internal.lawyer.audit.AuditTicketUi

internal interface AuditTicketView : MvpView {

    fun showData(data: AuditTicketUi)
}
