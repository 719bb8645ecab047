/*
 * Sets the text to the object's common characteristics, joined into one string by the imported
 * asString extension, read from ObjectUi on each invocation.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.characteristics.shortchar.asString
import com.core.models.space.data.objects.ui.ObjectUi
import com.veltario.uikit.decorators.TextDecorator

class CharacteristicsTextDecorator(private val ui: ObjectUi) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(ui.commonCharacteristics.asString())
    }
}
