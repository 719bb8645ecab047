/*
 * Describes the viewer's top bar as one white-tinted menu icon at index 0 whose clicks go straight
 * to the listener given in the constructor. createItems builds a new list on every call.
 */
package com.quararo.ticketsries.documents.viewer

import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu
import com.quararo.ticketsries.R

class DocumentViewerMenu(private val onMenuItemClickListener: ((View) -> Unit)) : TopBarMenu {

    override fun createItems(): List<TopBarItemPosition> {
        return listOf(
            TopBarItemPosition(
                index = 0,
                item = TopBarItem.Icon(
                    drawableRes = R.drawable.ic_menu,
                    tint = ColorDesc.iconWhite,
                    onClickListener = onMenuItemClickListener
                )
            )
        )
    }

    companion object
}
