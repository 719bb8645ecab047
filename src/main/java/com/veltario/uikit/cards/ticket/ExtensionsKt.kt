/*
 * Lets a tap anywhere on the card toggle the radio control in its right slot, and reads or sets
 * that control's state. These work only after setItemRight has placed a ControlView there.
 */
package com.veltario.uikit.cards.ticket

import android.os.SystemClock
import android.view.View
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlView

fun CardTicketView.setControlCheckedListener(
    clickDelay: Long = 2000L,
    listener: (Boolean, Boolean) -> Unit
) {
    // Maps the control state to a Boolean before calling the listener; fromUser passes through
    // unchanged.
    setControlStateListener(clickDelay) { state, fromUser ->
        listener(state.toBoolean(), fromUser)
    }
}

fun CardTicketView.setControlStateListener(
    clickDelay: Long,
    listener: (ControlState, Boolean) -> Unit
) {
    // Returns without installing anything when the slot's first child is not a ControlView.
    val controlView = findControlView() ?: return
    controlView.setOnControlStateChangeListener(listener)

    // clicks repeated within the delay are ignored
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // Same debounce as the right item, but the window is clickDelay, which
            // setControlCheckedListener defaults to 2000 ms.
            if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay) return
            lastClickTime = SystemClock.elapsedRealtime()
            controlView.performClick()
        }
    })
}

fun CardTicketView.setControlState(controlState: ControlState) {
    findControlView()?.setControlState(controlState)
}

private fun CardTicketView.findControlView(): ControlView? {
    return itemRightView.getChildAt(0) as? ControlView
}
