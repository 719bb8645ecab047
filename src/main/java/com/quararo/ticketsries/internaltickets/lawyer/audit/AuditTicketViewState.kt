/*
 * Queues showData calls from the presenter and relays them to any attached views.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.internal.lawyer.audit.AuditTicketUi

internal class `AuditTicketView$$State` : MvpViewState<AuditTicketView>(), AuditTicketView {

    override fun showData(data: AuditTicketUi) {
        val command = ShowDataCommand(data)
        // AddToEndSingleStrategy keeps only the latest showData command in the queue, so a view
        // that attaches later receives the newest data once.
        mViewCommands.beforeApply(command)
        // With no view attached, the command is not applied now and afterApply is skipped.
        mViews?.iterator()?.takeIf(Iterator<AuditTicketView>::hasNext)?.let {
            it.forEach(command::apply)
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowDataCommand(val data: AuditTicketUi) : ViewCommand<AuditTicketView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuditTicketView) = view.showData(data)
    }
}
