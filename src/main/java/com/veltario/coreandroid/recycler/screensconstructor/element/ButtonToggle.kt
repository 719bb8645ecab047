/*
 * Holds one toggle button's key, label and selected flag, and equality compares all three.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue

data class ButtonToggle(
    val key: ScreenElementKey?,
    val text: TextValue,
    val isSelected: Boolean
)
