package com.quararo.ticketsries.detailedold

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.TextDecorator

/**
 * The advanced sources cell's second line: the chosen sources, in the primary text colour.
 */
internal object AdvancedSourcesSecondDecorator : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setTextColor(ColorDesc.textPrimary)
}
