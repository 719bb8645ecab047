/*
 * Maps integer ids to the radio button or checkbox control styles.
 */
package com.veltario.uikit.cell.internal

import com.veltario.uikit.controls.ControlStyle

internal enum class ItemControlStyle(val id: Int, val style: ControlStyle) {
    RADIO_BUTTON(0, ControlStyle.RadioButton),
    CHECK_BOX(1, ControlStyle.CheckBox);

    companion object {
        /**
         * Any id other than 0 or 1 yields RADIO_BUTTON.
         */
        fun getById(id: Int) = values().firstOrNull{  it.id == id } ?: RADIO_BUTTON
    }
}
