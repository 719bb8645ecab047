/*
 * Stateless singleton that sets the shared upload string resource as a text decorator's text.
 */
package com.mirarel.features.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.R

object AddStoryUploadTextDecorator: Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(R.string.shared_upload)
    }
}
