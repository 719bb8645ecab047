/*
 * Describes a text-input filter element: the current text plus display settings such as input
 * type, hints, editability, padding, a left item and a bottom container height. Every property
 * except key and text has a default, so callers can pass only what differs. Equality and hashing
 * cover all ten properties in the same order, keeping the two consistent.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.uikit.text.field.TextFieldItem

/**
 * hintRes, helperRes and hint default to null. A hint can come from a resource id in hintRes or as
 * a literal string in hint. topPadding and bottomContainerHeight default to dimension resource ids
 * from this module's R, not pixel sizes.
 */
class EditTextFilterElement(
    override val key: FilterElementKey,
    val text: String,
    val inputType: InputType = InputType.NUMERIC,
    @StringRes val hintRes: Int? = null,
    @StringRes val helperRes: Int? = null,
    val hint: String? = null,
    val isEditable: Boolean = true,
    @DimenRes val topPadding: Int = R.dimen.spacing_empty,
    val leftItem: TextFieldItem = TextFieldItem.None,
    @DimenRes val bottomContainerHeight: Int = R.dimen.spacing_h
) : FilterElement(key) {

    override fun toString(): String {
        return "EditTextFilterElement(key=$key, text=$text, inputType=$inputType, hintRes=$hintRes, helperRes=$helperRes, hint=$hint, isEditable=$isEditable, topPadding=$topPadding, leftItem=$leftItem, bottomContainerHeight=$bottomContainerHeight)"
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + inputType.hashCode()
        // A null optional field contributes 0 here, and equals treats two nulls as equal, so equal
        // elements still hash alike.
        result = 31 * result + (hintRes?.hashCode() ?: 0)
        result = 31 * result + (helperRes?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (if (isEditable) 1 else 0)
        result = 31 * result + topPadding.hashCode()
        result = 31 * result + leftItem.hashCode()
        result = 31 * result + bottomContainerHeight.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditTextFilterElement) return false

        if (key != other.key) return false
        if (text != other.text) return false
        if (inputType != other.inputType) return false
        if (hintRes != other.hintRes) return false
        if (helperRes != other.helperRes) return false
        if (hint != other.hint) return false
        if (isEditable != other.isEditable) return false
        if (topPadding != other.topPadding) return false
        // leftItem compares through TextFieldItem's own equals, so that type decides whether this
        // step passes.
        if (leftItem != other.leftItem) return false
        if (bottomContainerHeight != other.bottomContainerHeight) return false

        return true
    }
}
