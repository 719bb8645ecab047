/*
 * Maps integer layout-attribute ids to control shapes, with RADIO_BUTTON as the fallback.
 */
package com.veltario.uikit.controls

enum class ControlType(val id: Int) {
    RADIO_BUTTON(0x00),
    CHECK_BOX(0x01),
    CHECK_BOX_CIRCLE(0x02);

    companion object {

        fun getById(id: Int): ControlType = values().find { it.id == id } ?: RADIO_BUTTON

    }

}
