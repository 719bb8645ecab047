package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The object cell's second line: the object's status.
 */
internal class ObjectSecondDecorator(
    private val objectInfo: TicketUi.ObjectUi
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(objectInfo.status)
}
