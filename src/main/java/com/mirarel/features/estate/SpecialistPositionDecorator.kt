/*
 * Sets a text decorator's text to the responsible specialist's position, read from
 * FullObjectResponsible each time it is invoked.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.veltario.uikit.decorators.TextDecorator

class SpecialistPositionDecorator(private val responsible: FullObjectResponsible) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(responsible.position)
    }
}
