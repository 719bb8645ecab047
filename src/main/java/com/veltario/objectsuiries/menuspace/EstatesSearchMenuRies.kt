/*
 * Supplies a top bar menu with a sort icon and, only when needShowDemand is true, a person-add
 * icon ahead of it; each icon's tap hands the clicked View to its own callback.
 */
package com.veltario.objectsuiries.menuspace

import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.objectsuiries.R
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu

class EstatesSearchMenuRies(
    private val needShowDemand: Boolean,
    private val onCreateDemandClick: (View) -> Unit,
    private val onSortClick: (View) -> Unit
) : TopBarMenu {
    /**
     * When needShowDemand is false, takeIf yields null and listOfNotNull drops it, so the list
     * holds just the sort item, which still keeps index 1.
     */
    override fun createItems(): List<TopBarItemPosition> = listOfNotNull(
        TopBarItemPosition(
            index = 0,
            item = TopBarItem.Icon(
                drawableRes = R.drawable.ic_person_add,
                tint = ColorDesc.iconTool,
                onClickListener = onCreateDemandClick
            )
        ).takeIf { needShowDemand },
        TopBarItemPosition(
            index = 1,
            item = TopBarItem.Icon(
                drawableRes = R.drawable.ic_sort,
                tint = ColorDesc.iconTool,
                onClickListener = onSortClick
            )
        )
    )

    companion object
}
