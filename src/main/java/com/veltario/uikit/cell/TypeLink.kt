/*
 * Two link modes: plain, or with a web link.
 */
package com.veltario.uikit.cell

enum class TypeLink {
    NORMAL,
    WITH_WEB_LINK
}
