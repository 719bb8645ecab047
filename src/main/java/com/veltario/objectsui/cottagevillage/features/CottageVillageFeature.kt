/*
 * Gives each cottage village feature a numeric id and a drawable icon, and finds a feature's icon
 * by its constant name, using NOT_FOUND's icon when nothing matches.
 */
package com.veltario.objectsui.cottagevillage.features

import androidx.annotation.DrawableRes
import com.veltario.objectsui.R

/**
 * Enum class for defining features of a cottage village.
 */
enum class CottageVillageFeature(val id: Long, @DrawableRes val icon: Int) {
    GAS(1L, R.drawable.ic_local_fire_department),
    ELECTRICITY(2L, R.drawable.ic_flash_on),
    INTERNET(3L, R.drawable.ic_signal_wifi_fiiled),
    CENTRAL_WATER(4L, R.drawable.ic_radiator_filled),
    WATER(5L, R.drawable.ic_water_filled),
    CENTRAL_SEWERAGE(6L, R.drawable.ic_sewerage_filled),
    KINDERGARTEN(7L, R.drawable.ic_escalator_warning),
    PUBLIC_TRANSPORT(8L, R.drawable.ic_bus_filled),
    PHARMACY(9L, R.drawable.ic_health_filled),
    CLOSED_AREA(10L, R.drawable.ic_barrier_filled),
    SHOP(11L, R.drawable.ic_shop_filled),
    UNIFIED_ARCHITECTURAL_STYLE(12L, R.drawable.ic_house_filled),
    MANAGEMENT_COMPANY(13L, R.drawable.ic_apartment),
    FOREST(14L, R.drawable.ic_forest_filled),
    NOT_FOUND(15L, R.drawable.ic_loyalty);

    companion object {
        /**
         * Matching uses the exact, case-sensitive constant name and never the id, so "GAS" gives
         * ic_local_fire_department, while "gas", "1" or null all give NOT_FOUND's ic_loyalty icon.
         */
        fun getIconByKey(key: String?): Int {
            return (values().find { it.name == key } ?: NOT_FOUND).icon
        }
    }
}
