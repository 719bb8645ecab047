/*
 * Supplies a top bar menu holding one sort icon, tinted with the tool icon colour, whose tap hands
 * the clicked View to the caller's onSortClick callback.
 */
package com.veltario.objectsuiries.menu

import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsuiries.R
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu

class EstatesSearchMenuRies(
    private val onSortClick: (View) -> Unit
) : TopBarMenu {
    /**
     * Builds a new one-item list on each call, with the sort icon at index 0.
     */
    override fun createItems(): List<TopBarItemPosition> = listOf(
        TopBarItemPosition(
            index = 0,
            item = TopBarItem.Icon(
                drawableRes = R.drawable.ic_sort,
                tint = ColorDesc.iconTool,
                onClickListener = onSortClick
            )
        )
    )

    companion object
}
