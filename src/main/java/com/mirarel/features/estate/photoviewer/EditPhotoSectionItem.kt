package com.mirarel.features.estate.photoviewer

import androidx.annotation.StringRes
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

/**
 * Actions of the photo slider's menu sheet. MAX_MAIN only tells that no more photos can be main,
 * so it can't be picked.
 */
enum class EditPhotoSectionItem(@StringRes val textRes: Int, val isClickable: Boolean = true) {
    MAKE_MAIN(R.string.shared_set_main),
    REMOVE_MAIN(R.string.shared_remove_from_main),
    MAX_MAIN(R.string.estate_edit_photos_max_main, isClickable = false),
    DOWNLOAD(R.string.shared_download),
    DELETE(R.string.shared_delete);

    fun toSheetItem() = SheetSelectorParamsItem(textRes = textRes, isClickable = isClickable)
}
