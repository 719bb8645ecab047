package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.TextDecorator
import com.quararo.ticketsries.R

/**
 * The short PIK cell's second line: the PIK label.
 */
internal object ShortPikSecondDecorator : (TextDecorator) -> Unit {
  override fun invoke(decorator: TextDecorator) = decorator.setText(R.string.shared_pik)
}
