/*
 * Lists three show types, each with a title string, an icon and an optional second text, and turns
 * any of them into a selector sheet item.
 */
package com.mirarel.features.shows.detailedshows

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class ShowType(
  val stringRes: Int,
  val drawableRes: Int,
  val textSecond: Int? = null
) {
  OBJECT_OR_NEWHOUSE(
    R.string.shared_object_newcomplex,
    R.drawable.ic_newbuilding,
    R.string.go_object_issuance_create_show
  ),
  OTHER_AGENCY(
    R.string.shows_type_other_agency,
    R.drawable.ic_supervisor_account,
  ),
  REALTOR(
    R.string.shared_realtor,
    R.drawable.ic_logo,
  );

  /**
   * Only OBJECT_OR_NEWHOUSE sets textSecond; the other two pass null, and every item gets the same
   * normal icon color.
   */
  fun toSheetItem() : SheetSelectorParamsItem {
    return SheetSelectorParamsItem(
      textRes = stringRes,
      textSecond = textSecond,
      leftIcon = drawableRes,
      leftIconColor = ColorDesc.iconNormal
    )
  }
}
