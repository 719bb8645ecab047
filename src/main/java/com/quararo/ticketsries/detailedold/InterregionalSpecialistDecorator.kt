package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator

/**
 * The interregional specialist cell's second line: the specialist's full name.
 */
internal class InterregionalSpecialistDecorator(
    private val fio: String
) : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(fio)
}
