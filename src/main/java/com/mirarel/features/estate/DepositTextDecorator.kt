/*
 * Shows the deposit info text and picks its colour from the term flag.
 */
package com.mirarel.features.estate

import com.core.models.data.depositInfo.DepositInfoUi
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.TextDecorator

class DepositTextDecorator(private val depositInfo: DepositInfoUi) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(depositInfo.text)
        // A deposit term flagged as too long is shown in the primary text colour, and any other
        // term in the secondary one.
        decorator.setTextColor(if (depositInfo.isDepositTermToLong) ColorDesc.textPrimary else ColorDesc.textSecondary)
    }
}
