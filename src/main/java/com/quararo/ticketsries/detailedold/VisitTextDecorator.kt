package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.visit.TicketVisitUi

/**
 * The visit cell's first line: the fixed visit's title.
 */
internal class VisitTextDecorator(
    private val visit: TicketVisitUi
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(visit.title)
}
