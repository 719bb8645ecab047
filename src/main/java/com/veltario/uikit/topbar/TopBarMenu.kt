/*
 * Contract for supplying top bar items, each paired with its index.
 */
package com.veltario.uikit.topbar

interface TopBarMenu {
    fun createItems(): List<TopBarItemPosition>
}
