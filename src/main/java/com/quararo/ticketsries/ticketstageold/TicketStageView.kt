/*
 * The three screen commands the presenter issues: loader, mapped stage list and error stub.
 */
package com.quararo.ticketsries.ticketstageold

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi

interface TicketStageView : MvpView {
    fun showData(list: List<TicketStageUi>)
    fun showLoader()
    fun showErrorStub(error: Throwable)
}
