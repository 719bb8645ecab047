package com.quararo.ticketsries.detailedold

import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The object cell's first line: the object's address. The caller hands in the cell it decorates.
 */
internal class ObjectTitleDecorator(
    @Suppress("UNUSED_PARAMETER") cell: CellViewV2,
    private val objectInfo: TicketUi.ObjectUi
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(objectInfo.address)
}
