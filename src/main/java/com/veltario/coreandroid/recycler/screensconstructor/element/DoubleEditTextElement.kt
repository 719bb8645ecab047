/*
 * Puts two text field elements side by side in one screen element. Because key is a var in a data
 * class, changing it also changes equals and hashCode.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

data class DoubleEditTextElement(
    override var key: ScreenElementKey? = null,
    val firstElement: TextFieldElement,
    val secondElement: TextFieldElement
) : ScreenElement
