/*
 * Title icon kinds keyed by integer id; any unknown id resolves to NONE.
 */
package com.veltario.uikit.topbar

enum class TopBarTitleIconType(val id: Int)  {
    NONE(0),
    ICON(1),
    LOADER(2);

    companion object {
        fun getById(id: Int): TopBarTitleIconType = values().firstOrNull { it.id == id } ?: NONE
    }
}
