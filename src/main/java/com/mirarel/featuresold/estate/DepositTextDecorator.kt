/*
 * Shows the deposit info text in the given text decorator and sets its color to primary normal,
 * whatever the deposit data holds.
 */
package com.mirarel.featuresold.estate

import com.core.models.data.depositInfo.DepositInfoUi
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.TextDecorator

internal class DepositTextDecorator(private val depositInfo: DepositInfoUi) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(depositInfo.text)
        d.setTextColor(ColorDesc.primaryNormal)
        // evaluated only; the result is not used
        depositInfo.isDepositTermToLong
    }
}
