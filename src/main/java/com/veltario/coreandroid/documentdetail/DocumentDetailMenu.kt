/*
 * Builds the top bar items for the document detail screen. There is always a download icon at
 * index 0, and a delete icon at index 1 only when showDeleteIcon is true. Clicks are handed to the
 * two callbacks given to the constructor. The menu keeps no other state.
 */
package com.veltario.coreandroid.documentdetail

import android.view.View
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarItemPosition
import com.veltario.uikit.topbar.TopBarMenu

class DocumentDetailMenu(
    private val showDeleteIcon: Boolean,
    private val onDownloadClick: (View) -> Unit,
    private val onDeleteClick: (View) -> Unit,
) : TopBarMenu {
    /**
     * In each onClickListener, it is the View passed on to the caller's handler.
     */
    override fun createItems(): List<TopBarItemPosition> {
        // listOfNotNull drops the null entry from the else branch. With showDeleteIcon false, the
        // result holds only the download item at index 0.
        return listOfNotNull(
            TopBarItemPosition(
                index = 0,
                item = TopBarItem.Icon(
                    drawableRes = R.drawable.ic_save_alt,
                    tint = ColorDesc.iconWhite,
                    onClickListener = { onDownloadClick.invoke(it) }
                )
            ),
            if (showDeleteIcon) {
                // The delete icon uses the system error tint, which sets it apart from the white
                // download icon.
                TopBarItemPosition(
                    index = 1,
                    item = TopBarItem.Icon(
                        drawableRes = R.drawable.ic_delete_outline,
                        tint = ColorDesc.systemError,
                        onClickListener = { onDeleteClick.invoke(it) }
                    )
                )
            } else {
                // This null is what listOfNotNull filters out, so no empty slot reaches the top
                // bar.
                null
            },
        )
    }

    companion object
}
