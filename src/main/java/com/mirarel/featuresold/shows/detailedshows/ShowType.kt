/*
 * Lists the show types, each with a label string and an icon, and turns a type into an item for
 * the selector sheet.
 */
package com.mirarel.featuresold.shows.detailedshows

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.mirarel.R

enum class ShowType(
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int
) {

    OBJECT(
        R.string.shared_object,
        R.drawable.ic_class_newbuilding_shareholder
    ),

    NEWHOUSE(
        R.string.shared_new_house,
        R.drawable.ic_newbuilding
    ),

    OTHER_AGENCY(
        R.string.shows_type_other_agency,
        R.drawable.ic_supervisor_account
    );

    /**
     * Builds the sheet item from this type's resources, with the shared normal icon tint.
     */
    fun toSheetItem() = SheetSelectorParamsItem(
        textRes = stringRes,
        leftIconColor = ColorDesc.iconNormal,
        leftIcon = drawableRes
    )

}
