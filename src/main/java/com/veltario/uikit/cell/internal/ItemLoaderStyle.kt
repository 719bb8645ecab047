/*
 * Maps integer ids to loader styles; ACCENT_24X24 is the only entry.
 */
package com.veltario.uikit.cell.internal

import com.veltario.uikit.loader.LoaderStyle

internal enum class ItemLoaderStyle(val id: Int, val style: LoaderStyle) {
    ACCENT_24X24(0, LoaderStyle.Accent24x24);

    companion object {
        /**
         * Every id, known or not, yields ACCENT_24X24.
         */
        fun getById(id: Int) = values().firstOrNull{  it.id == id } ?: ACCENT_24X24
    }
}
