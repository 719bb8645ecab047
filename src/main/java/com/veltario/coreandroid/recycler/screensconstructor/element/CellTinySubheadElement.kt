/*
 * Screen element for a tiny subhead cell. Its equality is written out by hand over all seven
 * constructor properties, so two instances built from equal arguments compare equal and hash
 * alike.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * titleRes and titleText are both optional and independent, and nothing here requires either one
 * to be set; selectedItems is the only argument without a default.
 */
class CellTinySubheadElement(
    override val key: ScreenElementKey? = null,
    val titleRes: Int? = null,
    val titleText: String? = null,
    val selectedItems: TypeValue,
    val closeIconVisible: Boolean = false,
    val isRequired: Boolean = false,
    val isError: Boolean = false
) : ScreenElement {
    override fun toString(): String {
        return "CellTinySubheadElement(key=$key, titleRes=$titleRes, titleText=$titleText, selectedItems=$selectedItems, closeIconVisible=$closeIconVisible, isRequired=$isRequired, isError=$isError)"
    }


    /**
     * Checks the same seven properties that hashCode folds, in declaration order, and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellTinySubheadElement) return false

        if (key != other.key) return false
        if (titleRes != other.titleRes) return false
        if (titleText != other.titleText) return false
        if (selectedItems != other.selectedItems) return false
        if (closeIconVisible != other.closeIconVisible) return false
        if (isRequired != other.isRequired) return false
        if (isError != other.isError) return false

        return true
    }

    /**
     * For null fields this adds 0, and for flags it adds 1 or 0. With a null key and titles and
     * all flags false, the result is 31^3 times selectedItems.hashCode(), wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (titleRes?.hashCode() ?: 0)
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + selectedItems.hashCode()
        result = 31 * result + (if (closeIconVisible) 1 else 0)
        result = 31 * result + (if (isRequired) 1 else 0)
        result = 31 * result + (if (isError) 1 else 0)
        return result
    }
}
