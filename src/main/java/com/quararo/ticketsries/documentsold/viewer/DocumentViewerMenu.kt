/*
 * Supplies the document viewer's top bar with a single white menu icon at index 0. A tap passes
 * the tapped View to the callback given in the constructor.
 */
package com.quararo.ticketsries.documentsold.viewer

import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu
import com.quararo.ticketsries.R

class DocumentViewerMenu(private val onMenuItemClickListener: (View) -> Unit) : TopBarMenu {

    override fun createItems(): List<TopBarItemPosition> {
        return listOf(
                TopBarItemPosition(
                        index = 0,
                        item = TopBarItem.Icon(
                                drawableRes = R.drawable.ic_menu,
                                tint = ColorDesc.iconWhite,
                                onClickListener = onMenuItemClickListener
                ))
        )
    }
}
