package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The interregional cell's second line: the ticket's interregional info.
 */
internal class InterregionalTextDecorator(
    private val ticket: TicketUi
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(ticket.interregionalInfo)
}
