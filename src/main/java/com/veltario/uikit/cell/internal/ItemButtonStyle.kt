/*
 * Maps integer ids to the small button styles used by item cells, and resolves an id through
 * getById.
 */
package com.veltario.uikit.cell.internal

import com.veltario.uikit.buttons.ButtonStyle

internal enum class ItemButtonStyle(val id: Int, val style: ButtonStyle) {
    OUTLINE(0, ButtonStyle.SmallOutline),
    OUTLINE_ICON(1, ButtonStyle.SmallOutlineIcon),
    TEXT(2, ButtonStyle.Text),
    TEXT_ICON(3, ButtonStyle.TextIcon),
    TOGGLE(4, ButtonStyle.Toggle);

    companion object {
        /**
         * An unknown id falls back to OUTLINE, so getById(7) returns OUTLINE.
         */
        fun getById(id: Int) = values().firstOrNull { it.id == id } ?: OUTLINE
    }
}
