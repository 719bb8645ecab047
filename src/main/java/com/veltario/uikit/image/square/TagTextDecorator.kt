package com.veltario.uikit.image.square

import androidx.annotation.StringRes
import com.veltario.uikit.decorators.TextDecorator

/**
 * Sets the tag's text from a string resource.
 */
class TagTextDecorator(@StringRes private val textRes: Int) : (TextDecorator) -> Unit {
    override fun invoke(textDecorator: TextDecorator) = textDecorator.setText(textRes)
}
