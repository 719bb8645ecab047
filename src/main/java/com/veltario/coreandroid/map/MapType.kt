/*
 * Lists the map choices with the string and icon resources used to show them, and turns each one
 * into a selector sheet row; mainTypes is the subset without ROSREESTR.
 */
package com.veltario.coreandroid.map

import com.veltario.coreandroid.R
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

enum class MapType(
    val stringRes : Int,
    val iconRes : Int
) {
    YANDEX(R.string.objects_yandex_map, R.drawable.ic_map_yandex),
    GIS(R.string.objects_gis_map, R.drawable.ic_map_2gis),
    GOOGLE(R.string.objects_google_map, R.drawable.ic_map_google),
    ROSREESTR(R.string.objects_rosreestr_map, R.drawable.ic_map_kadastr);

    companion object {
        /**
         * A getter, so each read builds a fresh list.
         */
        val mainTypes: List<MapType>
            get() = listOf(
                YANDEX,
                GIS,
                GOOGLE
            )
    }

    fun toBottomSheetCellItem() = SheetSelectorParamsItem(
        textRes = stringRes,
        leftIcon = iconRes
    )
}
