/*
 * Callback bound to one client phone, and each invocation asks the presenter to try calling that
 * same phone.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.veltario.models.data.contacts.PhoneParam

internal class TryToCallClientAction(
        private val presenter: TicketRecommendationsPresenter,
        private val phone: PhoneParam
) : () -> Unit {

    override fun invoke() : Unit = presenter.tryToCallClient(phone)

}
