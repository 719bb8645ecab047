/*
 * Contract the presenter drives: showing the ticket-type list, a loader, or an error stub.
 */
package com.quararo.ticketsries.internalticketsold.create.type

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.internal.InternalTicketTypeUi

interface InternalTicketTypeView : MvpView {

    fun showTicketTypes(types: List<InternalTicketTypeUi>)

    fun showLoader()

    fun showStub(error: Throwable)
}
