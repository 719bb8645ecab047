/*
 * Lists the actions offered in the attachment sheet, each pairing a label string with an icon;
 * toSheetItem turns one into a selector row tinted iconNormal.
 */
package com.quararo.chatriesui.chat.basechat

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.chatriesui.R

enum class ChatActionItem(
    @StringRes
    val res: Int,
    @DrawableRes
    val icon: Int,
) {
    /**
     * The order of the constants matters, because BaseChatPresenter.onSelectChatAction maps a
     * tapped position back through values()[position].
     */
    TAKE_PHOTO(
        res = R.string.shared_take_a_new_photo,
        icon = R.drawable.ic_add_a_photo
    ),
    LOAD_FROM_GALLERY(
        res = R.string.shared_load_from_gallery,
        icon = R.drawable.ic_image
    ),
    SELECT_FILE(
        res = R.string.shared_choose_file,
        icon = R.drawable.ic_insert_drive_file
    ),
    SHARE_LOCATION(
        res = R.string.shared_share_location,
        icon = R.drawable.ic_location_on
    ),
    ;

    /**
     * The label and icon pass through unchanged; only the icon tint is fixed.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = res,
        leftIcon = icon,
        leftIconColor = ColorDesc.iconNormal
    )
}
