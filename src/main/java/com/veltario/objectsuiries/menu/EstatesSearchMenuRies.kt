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
     * Returns a single item, the sort icon at position 0; onSortClick receives the View that was
     * tapped.
     */
    override fun createItems(): List<TopBarItemPosition> = listOf(
        TopBarItemPosition(
            position = 0,
            item = TopBarItem.Icon(
                iconId = R.drawable.ic_sort,
                color = ColorDesc.iconTool,
                onClick = onSortClick
            )
        )
    )

    companion object
}
