/*
 * Maps integer ids to item kinds; getById returns NONE for unknown ids.
 */
package com.veltario.uikit.text.field

enum class TextFieldItemType(val id: Int) {
    NONE(0), ICON(1), META(2);

    companion object {
        fun getById(id: Int) = values().firstOrNull { it.id == id } ?: NONE
    }
}
