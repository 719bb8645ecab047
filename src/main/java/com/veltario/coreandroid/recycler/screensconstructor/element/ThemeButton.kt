/*
 * Pairs a ColorDesc colour with whether that button is selected.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.core.stuffs.resources.ColorDesc

data class ThemeButton(
    val color: ColorDesc,
    val isSelected: Boolean
)
