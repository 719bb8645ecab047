package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator

/**
 * The short PIK cell's first line: the text the presenter formed from the PIK data.
 */
internal class ShortPikTextDecorator(
    private val text: String
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(text)
}
