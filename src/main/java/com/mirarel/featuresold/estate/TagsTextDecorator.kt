/*
 * Sets the text decorator's text to the tags held by the estate UI model.
 */
package com.mirarel.featuresold.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.data.estate.EstateUi

internal class TagsTextDecorator(private val ui: EstateUi) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(ui.tags)
    }
}
