/*
 * Ties each tab bar style to a stored integer id and its items' unselected color.
 */
package com.veltario.uikit.tabbar

import com.core.stuffs.resources.ColorDesc

enum class EditingTabBarType(val id: Int, val mainColor: ColorDesc) {
    TOP(0, ColorDesc.gray600),
    BOTTOM(1, ColorDesc.iconNormal);

    companion object {

        fun getById(id: Int): EditingTabBarType {
            // Any unmatched id falls back to TOP.
            return values().find { it.id == id } ?: TOP
        }

    }

}
