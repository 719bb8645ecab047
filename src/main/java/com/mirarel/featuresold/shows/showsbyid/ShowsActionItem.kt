/*
 * Defines three actions, each pairing a string resource with a drawable, and each can be turned
 * into a sheet selector item.
 */
package com.mirarel.featuresold.shows.showsbyid

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class ShowsActionItem(
  @StringRes val res: Int,
  @DrawableRes val icon: Int
) {
  CLOSE(
    R.string.shows_close,
    R.drawable.ic_domain_verification
  ),

  CANCEL(
    R.string.shared_to_cancel,
    R.drawable.ic_highlight_off
  ),

  CLEAR_ALL(
    R.string.shared_clear_all,
    R.drawable.ic_cleaning_services
  );

  /**
   * Builds the item with the label as its text and the icon on the left, tinted with the normal
   * icon color.
   */
  fun toSheetItem() = SheetSelectorParamsItem(
    textRes = res,
    leftIcon = icon,
    leftIconColor = ColorDesc.iconNormal
  )
}
