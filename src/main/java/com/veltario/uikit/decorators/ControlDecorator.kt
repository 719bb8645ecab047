/*
 * Adds a checked flag, an explicit control state and disabling to the view decorator.
 */
package com.veltario.uikit.decorators

import com.veltario.uikit.controls.ControlState

interface ControlDecorator : ViewDecorator {

    fun setChecked(isChecked: Boolean)

    fun setControlState(controlState: ControlState)

    fun disableControl()
}
