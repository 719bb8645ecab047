package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.detailed.TicketSectionItem

/**
 * The single action cell's first line: the action's name.
 */
internal class SectionTextDecorator(
    private val item: TicketSectionItem
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(item.res)
}
