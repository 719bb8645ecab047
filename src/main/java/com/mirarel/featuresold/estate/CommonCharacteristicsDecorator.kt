/*
 * Fills a text decorator with the estate's common characteristics, turned into one string with the
 * fragment's resources.
 */
package com.mirarel.featuresold.estate

import com.core.models.space.data.objects.ui.asString
import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.data.estate.EstateUi

internal class CommonCharacteristicsDecorator(private val thisShowCharacteristics: EstateUi, private val fragment: EstateFragment) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        val commons = thisShowCharacteristics.commonCharacteristics
        val res = fragment.resources
        // Resources are read from the fragment each time the decorator runs, not when it is built.
        d.setText(commons.asString(res))
    }
}
