/*
 * Gives the index of the first selected toggle, or -1 when none is selected.
 */
@file:JvmName("ButtonsToggleSliderElementKt")

package com.veltario.coreandroid.recycler.screensconstructor.element

fun List<ButtonToggle>.indexOfChecked() = indexOf(firstOrNull { it.isSelected })
