/*
 * Converts control states to and from the integer ids read from layout attributes, and to and from
 * booleans.
 */
package com.veltario.uikit.controls

enum class ControlState(val id: Int) {
    UNCHECKED(0x00),
    PARTIALLY_CHECKED(0x01),
    CHECKED(0x02);

    fun toBoolean(): Boolean = this == CHECKED

    companion object {

      /**
       * An unknown id, such as the -1 default for a missing attribute, falls back to UNCHECKED.
       */
      fun getById(id: Int): ControlState = values().find { it.id == id } ?: UNCHECKED

      fun toControlState(isChecked: Boolean): ControlState = if (isChecked) CHECKED else UNCHECKED

      @JvmName("controlStateOf")
      fun Boolean.toControlState(): ControlState = toControlState(this)

    }

}
