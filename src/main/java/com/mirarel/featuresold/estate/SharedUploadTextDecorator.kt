/*
 * Stateless singleton that sets a text decorator's text to the shared upload string resource.
 */
package com.mirarel.featuresold.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.R

internal object SharedUploadTextDecorator : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(R.string.shared_upload)
    }
}
