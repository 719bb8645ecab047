/*
 * Wires showing-card selection to a callback; the boolean variant converts ControlState via
 * toBoolean, and taps on selectionView are forwarded to the control.
 */
package com.veltario.uikit.cards.showing

import com.veltario.uikit.controls.ControlState

fun CardShowingView.setControlCheckedListener(listener: (isSelected: Boolean, fromUser:Boolean) -> Unit) {
    setControlStateListener { state, fromUser -> listener(state.toBoolean(), fromUser) }
}

/**
 * Устанавливает обработчик на `control` и `selectionView` для отлавливания изменений
 * события выбора/снятия карточки показа
 */
fun CardShowingView.setControlStateListener(listener: (isSelected: ControlState, fromUser:Boolean) -> Unit) {
    // Direct taps on the control are disabled, so clicks arrive only through selectionView.
    control.setOnClickListener(null)
    control.isClickable = false
    control.setOnControlStateChangeListener(listener)
    selectionView.setOnClickListener { control.performClick() }
}
