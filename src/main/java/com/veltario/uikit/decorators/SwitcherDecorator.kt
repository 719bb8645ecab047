/*
 * Adds switcher operations: checked state, switcher and toggle colors, and whether a click changes
 * the state.
 */
package com.veltario.uikit.decorators

import com.core.stuffs.resources.ColorDesc

interface SwitcherDecorator : ViewDecorator {

    fun setChecked(isChecked: Boolean)

    fun setSwitcherColor(color: ColorDesc)

    fun setToggleColor(color: ColorDesc)

    fun setHasChangeByClick(hasChangeByClick: Boolean)
}
