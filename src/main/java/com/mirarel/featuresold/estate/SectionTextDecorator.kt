/*
 * Sets a text decorator's text from the res value of the estate section item.
 */
package com.mirarel.featuresold.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.features.estate.EstateSectionItem

internal class SectionTextDecorator(private val item: EstateSectionItem) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(item.res)
    }
}
