/*
 * Sets the text decorator's text to the suspend text of the suspend info given at construction.
 */
package com.mirarel.featuresold.estate

import com.core.models.data.depositInfo.SuspendInfoUi
import com.veltario.uikit.decorators.TextDecorator

internal class SuspendInfoTextDecorator(private val suspendInfo: SuspendInfoUi) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(suspendInfo.textSuspend)
    }
}
