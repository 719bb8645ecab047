/*
 * Extension helpers that connect a CellViewV2's embedded control or switcher to the cell's own
 * clicks, set their checked state, and restyle the cell's texts and first right icon. Lookups try
 * the left slot, then right-first, then right-second, and take the first view of the wanted type.
 * Every helper quietly does nothing when no such view exists. The listener setters turn off direct
 * taps on the inner view and make a tap anywhere on the cell call performClick on it, so state
 * changes come through one path.
 */
package com.veltario.uikit.cell

import android.os.SystemClock
import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.SwitcherView
import com.veltario.uikit.switcher.toBoolean

/**
 * Only the control stops taking taps. Its state listener and any click listener on the cell are
 * not touched.
 */
fun CellViewV2.disableControl() {
    val controlView = findControlView() ?: return

    controlView.setOnClickListener(null)
    controlView.isClickable = false
}

fun CellViewV2.setControlStateListener(
    clickDelay: Long,
    listener: (state: ControlState, fromClick: Boolean) -> Unit
) {
    val controlView = findControlView() ?: return

    controlView.setOnClickListener(null)
    controlView.isClickable = false
    controlView.setOnControlStateChangeListener(
        listener = listener
    )
    // Each call replaces the cell's click listener. The throttle timestamp lives in this object,
    // so it starts over whenever a new listener is set.
    setOnClickListener(object : View.OnClickListener {
        private var mLastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignore clicks that come faster than clickDelay
            if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
                return
            }
            // With the default 2000 ms delay, a tap at 5000 passes and stores 5000. A tap at 6500
            // differs by 1500, which is under 2000, so it is dropped. A tap at 7100 passes.
            mLastClickTime = SystemClock.elapsedRealtime()
            controlView.performClick()
        }
    })
}

/**
 * Unlike setControlStateListener, the control's own clickability is left as it was, and no click
 * listener is added to the cell.
 */
fun CellViewV2.setControlStateCheckedListener(
    listener: (state: ControlState, fromClick: Boolean) -> Unit
) {
    val controlView = findControlView() ?: return

    controlView.setOnControlStateChangeListener(
        listener = listener
    )
}

/**
 * The default delay is 2000 ms between forwarded cell taps.
 */
fun CellViewV2.setControlCheckedListener(
    clickDelay: Long = 1000 * 2,
    listener: (checked: Boolean, fromClick: Boolean) -> Unit
) {
    setControlStateListener(clickDelay = clickDelay) { state, fromClick ->
        listener(state.toBoolean(), fromClick)
    }
}

fun CellViewV2.setControlChecked(checked: Boolean) {
    setControlState(ControlState.toControlState(isChecked = checked))
}

fun CellViewV2.setControlState(state: ControlState) {
    findControlView()?.setControlState(controlState = state)
}

/**
 * A null, empty or blank value gives a single-text layout with margin offset_12. Otherwise the
 * first text becomes a Tiny_Secondary label above the value. A null secondMaxLines leaves the max
 * lines unchanged.
 */
fun CellViewV2.setValue(value: String? = null, hideCleaningIcon: Boolean = false, secondMaxLines: Int? = null) {
    if (value.isNullOrBlank()) {
        setTextsVerticalMargin(R.dimen.offset_12)
        setTextSecondEnabled(isEnabled = false)
        decorateTextFirst { setTextAppearance(R.style.Subhead) }
    } else {
        setTextsVerticalMargin(R.dimen.offset_13)
        setTextSecondTopMargin(R.dimen.offset_2)
        decorateTextFirst { setTextAppearance(R.style.Tiny_Secondary) }
        setTextSecondEnabled(isEnabled = true) {
            setTextAppearance(R.style.Subhead)
            setText(value)
            secondMaxLines?.also { setMaxLines(it) }
        }
    }
    // When hideCleaningIcon is set, the icon is hidden and the early return skips the drawable and
    // clickable setup.
    decorateItemIcon(itemPlace = CellV2ItemPlace.RIGHT_FIRST) {
        if (hideCleaningIcon) {
            setVisible(false)
            return@decorateItemIcon
        }
        setClickable(true)
        setDrawable(R.drawable.ic_close, ColorDesc.iconNormal)
        setVisible(true)
    }
}

/**
 * If more than one slot holds a control, the left one wins.
 */
private fun CellViewV2.findControlView(): ControlView? = (findControlLeft()
    ?: findControlRightFirst()
    ?: findControlRightSecond())

private fun CellViewV2.findControlLeft(): ControlView? = leftView as? ControlView

private fun CellViewV2.findControlRightFirst(): ControlView? = rightFirstView as? ControlView

private fun CellViewV2.findControlRightSecond(): ControlView? = rightSecondView as? ControlView

fun CellViewV2.setSwitcherStateListener(
    listener: (state: SwitcherState, fromClick: Boolean) -> Unit
) {
    val switcherView = findSwitcherView() ?: return

    switcherView.setOnClickListener(null)
    switcherView.isClickable = false
    switcherView.setOnSwitcherStateChangeListener(
        listener = listener
    )
    // Unlike the control version, cell taps are forwarded here without any throttling.
    setOnClickListener { switcherView.performClick() }
}

fun CellViewV2.setSwitcherCheckedListener(
    listener: (checked: Boolean, fromClick: Boolean) -> Unit
) {
    setSwitcherStateListener { state, fromClick ->
        listener(state.toBoolean(), fromClick)
    }
}

fun CellViewV2.setSwitcherChecked(checked: Boolean) {
    // The switch animates, because animate keeps its default of true.
    setSwitcherState(newState = SwitcherState.toSwitcherState(checked = checked))
}

fun CellViewV2.setSwitcherState(newState: SwitcherState, animate: Boolean = true) {
    findSwitcherView()?.setSwitcherState(newState, animate)
}

/**
 * This uses the same RIGHT_FIRST slot as the clear icon in setValue, so each overwrites the other.
 */
fun CellViewV2.showError() {
    decorateItemIcon(
        itemPlace = CellV2ItemPlace.RIGHT_FIRST
    ) {
        setVisible(true)
        setClickable(false)
        setDrawable(
            drawableRes = R.drawable.ic_error_outline,
            tintDesc = ColorDesc.systemError
        )
    }
}

fun CellViewV2.hideError() {
    // The slot is replaced with CellV2Item.None, not just hidden.
    setItemRightFirst(CellV2Item.None)
}

private fun CellViewV2.findSwitcherView(): SwitcherView? = findSwitcherLeft()
    ?: findSwitcherRightFirst()
    ?: findSwitcherRightSecond()

private fun CellViewV2.findSwitcherLeft(): SwitcherView? = leftView as? SwitcherView

private fun CellViewV2.findSwitcherRightFirst(): SwitcherView? = rightFirstView as? SwitcherView

private fun CellViewV2.findSwitcherRightSecond(): SwitcherView? = rightSecondView as? SwitcherView
