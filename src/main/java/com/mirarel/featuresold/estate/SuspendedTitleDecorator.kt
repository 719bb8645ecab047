/*
 * Stateless singleton that sets a text decorator's text to the singular suspended estate status
 * string.
 */
package com.mirarel.featuresold.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.R

internal object SuspendedTitleDecorator : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(R.string.estate_status_singular_suspended)
    }
}
