/*
 * Top bar menu with no items, for screens that show no actions.
 */
package com.veltario.coreandroid.documentdetail

import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu

class EmptyMenu : TopBarMenu {
    override fun createItems(): List<TopBarItemPosition> {
        return emptyList()
    }
}
