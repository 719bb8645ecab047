/*
 * Stateless singleton that labels text with the singular suspended-status string resource.
 */
package com.mirarel.features.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.R

object SuspendedStatusDecorator : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(R.string.estate_status_singular_suspended)
    }
}
