package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The activities cell's first line: the title of the ticket's activities.
 */
internal class ActivitiesDecorator(
    private val ticket: TicketUi
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(ticket.activities.title)
}
