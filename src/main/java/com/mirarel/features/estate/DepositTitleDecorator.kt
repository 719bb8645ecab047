/*
 * Sets a text decorator's text to the deposit info title, read from the held DepositInfoUi when
 * invoked.
 */
package com.mirarel.features.estate

import com.core.models.data.depositInfo.DepositInfoUi
import com.veltario.uikit.decorators.TextDecorator

class DepositTitleDecorator(private val depositInfo: DepositInfoUi) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(depositInfo.title)
    }
}
