/*
 * Lists the actions offered in an ad action sheet. Each action is tied to a label, an icon and an
 * icon color, and any of them converts to a selector sheet item.
 */
package com.veltario.objectsui.ads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.R

enum class ActionAdItem(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int,
    val iconColor: ColorDesc,
) {
    SELECT_ALL(R.string.shared_select_all, R.drawable.ic_add_task, ColorDesc.iconNormal),
    EDIT(R.string.shared_edit, R.drawable.ic_edit, ColorDesc.iconNormal),
    CLEAR_ALL(R.string.shared_clear_all, R.drawable.ic_cleaning_services, ColorDesc.iconNormal),
    DISABLE_AUTOCONTENT(R.string.ads_disable_autocontent, R.drawable.ic_toggle_off, ColorDesc.iconNormal),
    ENABLE_AUTOCONTENT(R.string.ads_enable_autocontent, R.drawable.ic_toggle_on, ColorDesc.iconNormal),
    /**
     * CANCEL is the only entry with the system error color. Every other entry uses the normal icon
     * color.
     */
    CANCEL(R.string.estate_cancel_submission, R.drawable.ic_cancel, ColorDesc.systemError);

    /**
     * Copies the entry's label, icon and color onto the item. Callers iterating values() get the
     * entries in declaration order.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = stringRes,
        leftIcon = drawableRes,
        leftIconColor = iconColor
    )
}
