/*
 * Sets the text to the specialist's fio, or to null when the estate has no specialist.
 */
package com.mirarel.featuresold.estate

import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.data.estate.EstateUi

internal class SpecialistNameDecorator(private val ui: EstateUi) : (TextDecorator) -> Unit {
    override fun invoke(d: TextDecorator) {
        d.setText(ui.specialist?.fio)
    }
}
