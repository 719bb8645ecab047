/*
 * Configures a TextDecorator in one pass, setting the appearance, the required marker, the text,
 * the line limit and the caps from the constructor arguments, in that order.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.decorators.TextDecorator

internal class CellViewV2ReadTextBlock(
        private val textAppearance: Int?,
        private val textWithRequired: Boolean,
        private val text: CharSequence,
        private val maxLines: Int,
        private val allCaps: Boolean
) : (TextDecorator) -> Unit {

    override fun invoke(decorator: TextDecorator) {
        // A null appearance skips this call and leaves whatever appearance the decorator already
        // has.
        if (textAppearance != null) decorator.setTextAppearance(textAppearance)
        decorator.setWithRequired(textWithRequired)
        decorator.setText(text)
        decorator.setMaxLines(maxLines)
        decorator.setAllCaps(allCaps)
    }

}
