/*
 * Lists the cell item kinds, each with a stable integer id.
 */
package com.veltario.uikit.cell

enum class CellV2ItemType(val id: Int) {
    NONE(0),
    ICON(1),
    IMAGE_BOX(2),
    COUNTER(3),
    META(4),
    LABEL(5),
    BUTTON(6),
    CONTROL(7),
    SWITCHER(8),
    LOADER(9);
    companion object {
        /**
         * Linear search over the values; an unmatched id, such as 42, falls back to NONE.
         */
        fun getById(id: Int): CellV2ItemType =
                CellV2ItemType.values().firstOrNull { it.id == id } ?: CellV2ItemType.NONE
    }
}
