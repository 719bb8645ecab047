package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The client card's second line: the client's full name.
 */
internal class ClientNameDecorator(
    private val client: TicketUi.ClientUi.Individual
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(client.fio)
}
