/*
 * Three-state switch model with a fixed id for each state. A Boolean converts to CHECKED or
 * UNCHECKED, never to LOADING.
 */
package com.veltario.uikit.switcher

enum class SwitcherState(val id: Int) {
    UNCHECKED(0),
    LOADING(1),
    CHECKED(2)
    ;

    companion object {
        fun Boolean.toSwitcherState(): SwitcherState = if (this) CHECKED else UNCHECKED

        @JvmName("switcherStateOf")
        fun toSwitcherState(checked: Boolean): SwitcherState = checked.toSwitcherState()
    }
}
