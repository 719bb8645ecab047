/*
 * Adapts a ControlView to the control decorator, turning boolean checked flags into control
 * states.
 */
package com.veltario.uikit.decorators.impl

import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.decorators.ControlDecorator

internal class DefaultControlDecorator(
    private val controlView: ControlView
) : DefaultViewDecorator(controlView), ControlDecorator {

    override fun setChecked(isChecked: Boolean) {
        // toControlState maps the boolean to a state, so setChecked and setControlState end in the
        // same view call.
        controlView.setControlState(ControlState.toControlState(isChecked))
    }

    override fun setControlState(controlState: ControlState) {
        controlView.setControlState(controlState)
    }

    /**
     * Removing the listener and clickability stops taps; the current control state is left as it
     * is.
     */
    override fun disableControl() {
        controlView.setOnClickListener(null)
        controlView.isClickable = false
    }
}
