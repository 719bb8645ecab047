/*
 * Pairs a TopBarItem with an integer index, as returned by TopBarMenu.
 */
package com.veltario.uikit.topbar

class TopBarItemPosition(val index: Int, val item: TopBarItem)
