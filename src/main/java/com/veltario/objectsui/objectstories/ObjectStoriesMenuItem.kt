package com.veltario.objectsui.objectstories

import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

/**
 * The actions of a story's "more" menu, in the order the sheet lists them.
 */
enum class ObjectStoriesMenuItem(val textRes: Int, val iconRes: Int) {
    DOWNLOAD(R.string.shared_download, R.drawable.ic_save_alt),
    DELETE(R.string.shared_delete, R.drawable.ic_delete);

    fun toSheetItem() = SheetSelectorParamsItem(textRes = textRes, leftIcon = iconRes)
}
