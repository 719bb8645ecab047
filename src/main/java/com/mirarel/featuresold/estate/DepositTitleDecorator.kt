/*
 * Sets the text decorator's text to the title of the deposit info given at construction.
 */
package com.mirarel.featuresold.estate

import com.core.models.data.depositInfo.DepositInfoUi
import com.veltario.uikit.decorators.TextDecorator

internal class DepositTitleDecorator(private val depositInfo: DepositInfoUi) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(depositInfo.title)
    }
}
