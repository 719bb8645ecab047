/*
 * Sets a text decorator's text to the suspend message held in SuspendInfoUi, read on each
 * invocation.
 */
package com.mirarel.features.estate

import com.core.models.data.depositInfo.SuspendInfoUi
import com.veltario.uikit.decorators.TextDecorator

class SuspendTextDecorator(private val suspendInfo: SuspendInfoUi) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(suspendInfo.textSuspend)
    }
}
