/*
 * Data class for a checkable cell whose generated equals, hashCode and copy cover all fourteen
 * properties.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.controls.ControlState

/**
 * Only id and firstText lack defaults, so a minimal cell is unchecked, enabled and clickable. Its
 * checkbox sits on the right, with no side items, Subhead style and TypeLink.NORMAL.
 */
data class CheckCellElement(
    override val key: ScreenElementKey? = null,
    val id: Long,
    val firstText: CharSequence,
    val leftItem: ItemType = ItemType.None,
    val rightFirstItem: ItemType = ItemType.None,
    val secondText: CharSequence? = null,
    val isChecked: Boolean = false,
    val style: TextStyle = TextStyle.Subhead,
    val controlState: ControlState? = null,
    val isCheckboxRight: Boolean = true,
    val isDisabled: Boolean = false,
    val isClickable: Boolean = true,
    val isCheckboxDisabled: Boolean = false,
    val linkMask: TypeLink = TypeLink.NORMAL
) : ScreenElement
