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
     * In each onClick, this is the View passed on to the caller's handler.
     */
    override fun createItems(): List<TopBarItemPosition> {
        // listOfNotNull drops the delete item when showDeleteIcon is false, leaving only the
        // download icon at position 0.
        return listOfNotNull(
            TopBarItemPosition(
                position = 0,
                item = TopBarItem.Icon(
                    iconRes = R.drawable.ic_save_alt,
                    tintColor = ColorDesc.iconWhite,
                    onClick = { onDownloadClick.invoke(this) }
                )
            ),
            if (showDeleteIcon) {
                // Delete takes position 1, after the download icon.
                TopBarItemPosition(
                    position = 1,
                    item = TopBarItem.Icon(
                        iconRes = R.drawable.ic_delete_outline,
                        tintColor = ColorDesc.systemError,
                        onClick = { onDeleteClick.invoke(this) }
                    )
                )
            } else {
                null
            },
        )
    }

    /**
     * An empty companion object gives companion extensions a receiver.
     */
    companion object
}
