/*
 * Holds the optional text of a date text field element.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Not a data class, so two instances with equal text are equal only when they are the same object.
 */
class TextFieldDateElement(
    override val key: ScreenElementKey? = null,
    val text: String? = null
) : ScreenElement
