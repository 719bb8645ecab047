/*
 * Describes a screen element that groups two TextFieldElement instances with a top padding and a
 * field type, which defaults to DEFAULT. The hand-written equals, hashCode and toString cover all
 * five properties. Comparing the two nested fields relies on TextFieldElement's own equals and
 * hashCode.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DimenRes
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

/**
 * Both fields are required and non-null. The top padding defaults to the empty spacing resource.
 */
class PairTextFieldsElement(
    override val key: ScreenElementKey? = null,
    @DimenRes val topPadding: Int = R.dimen.spacing_empty,
    val firstTextFieldElement: TextFieldElement,
    val secondTextFieldElement: TextFieldElement,
    val fieldTypes: FieldTypes = FieldTypes.DEFAULT,
) : ScreenElement {
    /**
     * The order matters to the result: swapping first and second field makes two pairs unequal
     * even when they hold the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairTextFieldsElement) return false

        if (key != other.key) return false
        if (topPadding != other.topPadding) return false
        if (firstTextFieldElement != other.firstTextFieldElement) return false
        if (secondTextFieldElement != other.secondTextFieldElement) return false
        if (fieldTypes != other.fieldTypes) return false

        return true
    }

    /**
     * Mixes the properties in the same order that equals compares them, so the hash is also
     * order-sensitive for the two fields.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + topPadding.hashCode()
        result = 31 * result + firstTextFieldElement.hashCode()
        result = 31 * result + secondTextFieldElement.hashCode()
        result = 31 * result + fieldTypes.hashCode()
        return result
    }

    override fun toString(): String =
        "PairTextFieldsElement(key=$key, topPadding=$topPadding, firstTextFieldElement=$firstTextFieldElement, " +
            "secondTextFieldElement=$secondTextFieldElement, fieldTypes=$fieldTypes)"
}
