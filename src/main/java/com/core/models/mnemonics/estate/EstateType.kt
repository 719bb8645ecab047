/*
 * Maps estate type keys to enum constants, each tied to an EstateClass and a string resource. Keys
 * are not unique, so the one-argument get returns the first declared match. The three-argument get
 * searches only the per-class list built by getByEstateClass. The two list extensions swap HOUSE
 * and COTTAGE for the combined HOUSE_OR_COTTAGE entry and back.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class EstateType(override val key: String, val estateClass: EstateClass, @StringRes override val stringRes: Int) : Mnemonic {
    FLAT("flat", EstateClass.FLATS, R.string.shared_flat),
    APARTMENT("apartmen", EstateClass.FLATS, R.string.estate_type_apartment),
    PENSION("pansion", EstateClass.FLATS, R.string.estate_type_pension),
    SMALL_FAMILY("malosem", EstateClass.FLATS, R.string.estate_type_small_family),
    DORMITORY("obshaga", EstateClass.FLATS, R.string.estate_type_dormitory),
    ROOM("room", EstateClass.FLATS, R.string.estate_type_room),
    LAND_COTTAGES("land", EstateClass.COTTAGES, R.string.shared_land),
    GARDEN("garden", EstateClass.COTTAGES, R.string.estate_type_garden),
    HOUSE("house", EstateClass.COTTAGES, R.string.shared_house_simple),
    COTTAGE("cottage", EstateClass.COTTAGES, R.string.estate_type_cottage),
    TOWNHOUSE("townhouse", EstateClass.COTTAGES, R.string.estate_type_townhouse),
    /**
     * Its class is OTHER, so filtering by class never returns it. It appears only in the
     * non-village COTTAGES list, when forCreatingObject is false.
     */
    HOUSE_OR_COTTAGE("house_or_cottage", EstateClass.OTHER, R.string.estate_type_house_or_cottage),
    GARAGE_TYPE("garage_type", EstateClass.GARAGES, R.string.shared_garage),
    PARKING("parking", EstateClass.GARAGES, R.string.estate_type_parking),
    CAR_PLACE("car_place", EstateClass.GARAGES, R.string.parking_place),
    COMMERCIAL_GARAGE("garage", EstateClass.COMMERCIAL, R.string.shared_garage),
    OFFICE("office", EstateClass.COMMERCIAL, R.string.estate_type_office),
    SHOPPING("torg", EstateClass.COMMERCIAL, R.string.estate_type_shopping),
    MANUFACTURING("dev", EstateClass.COMMERCIAL, R.string.estate_type_manufacturing),
    WAREHOUSE("sklad", EstateClass.COMMERCIAL, R.string.estate_type_warehouse),
    OFFICE_NEW_HOUSES("office_newhouses", EstateClass.COMMERCIAL, R.string.shared_type_new_complex),
    /**
     * Shares the key "land" with LAND_COTTAGES, so get("land") returns LAND_COTTAGES. This entry
     * is reached by key only through the class-aware get with COMMERCIAL.
     */
    LAND_COMMERCIAL("land", EstateClass.COMMERCIAL, R.string.shared_land),
    FARM("ferma", EstateClass.COMMERCIAL, R.string.estate_type_farm),
    INDUSTRIAL("dev_land", EstateClass.COMMERCIAL, R.string.estate_type_industrial),
    BUSINESS("busines", EstateClass.COMMERCIAL, R.string.estate_type_business),
    OTHER("other", EstateClass.COMMERCIAL, R.string.estate_type_other),
    BASE("base", EstateClass.COMMERCIAL, R.string.estate_type_base),
    EMPTY_LAND("empty", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_empty_land),
    WITH_CONTRACT("contract", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_construction_contract),
    WITH_COTTAGE("finish", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_with_cottage),
    /**
     * Shares "townhouse" with TOWNHOUSE, so get("townhouse") yields TOWNHOUSE. This entry is
     * reached by key only through a list without TOWNHOUSE, such as the COTTAGES list with
     * isCottageVillage true.
     */
    WITH_TOWNHOUSE("townhouse", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_with_townhouse),
    VILLAGE_COMMERCIAL("commerce", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_commercial),
    WITH_DUPLEX("duplex", EstateClass.COTTAGE_VILLAGE, R.string.estate_type_village_duplex);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): EstateType {
            val types = values()
            return types.firstOrNull { it.key == key } ?: types.first()
        }

        operator fun get(key: String, estateClass: EstateClass, isCottageVillage: Boolean): EstateType? {
            // Returns null when the key is not in that list. Because forCreatingObject stays
            // false, "house" under COTTAGES with isCottageVillage false gives null, while
            // "house_or_cottage" matches.
            return getByEstateClass(estateClass, isCottageVillage).find { it.key == key }
        }

        /**
         * isCottageVillage and forCreatingObject matter only for COTTAGES. Every other class is
         * filtered from values() in declaration order, so GARAGES gives GARAGE_TYPE, PARKING,
         * CAR_PLACE.
         */
        fun getByEstateClass(estateClass: EstateClass, isCottageVillage: Boolean, forCreatingObject: Boolean = false): List<EstateType> {
            return when (estateClass) {
                EstateClass.COTTAGES -> if (isCottageVillage) {
                    // The order differs from declaration order and WITH_DUPLEX is left out.
                    // Passing COTTAGE_VILLAGE itself yields all six village entries instead.
                    listOf(EMPTY_LAND, WITH_COTTAGE, WITH_TOWNHOUSE, WITH_CONTRACT, VILLAGE_COMMERCIAL)
                } else {
                    listOfNotNull(
                        LAND_COTTAGES,
                        GARDEN,
                        if (forCreatingObject) null else HOUSE_OR_COTTAGE,
                        if (forCreatingObject) HOUSE else null,
                        if (forCreatingObject) COTTAGE else null,
                        TOWNHOUSE
                    )
                }
                else -> values().filter { estateClass == it.estateClass }
            }
        }
    }
}

/**
 * Works on a copy and leaves the receiver unchanged. When HOUSE or COTTAGE is present,
 * HOUSE_OR_COTTAGE is appended and the first occurrence of each is removed, so [LAND_COTTAGES,
 * HOUSE, COTTAGE] becomes [LAND_COTTAGES, HOUSE_OR_COTTAGE].
 */
fun List<EstateType>.convertCottageTypesToPseudoTypes(): List<EstateType> {
    return toMutableList().apply {
        if (contains(EstateType.HOUSE) || contains(EstateType.COTTAGE)) {
            add(EstateType.HOUSE_OR_COTTAGE)
            remove(EstateType.HOUSE)
            remove(EstateType.COTTAGE)
        }
    }
}

/**
 * Reverses the swap on a copy, but not exactly: [HOUSE] becomes [HOUSE_OR_COTTAGE] and then
 * [HOUSE, COTTAGE]. Only the first HOUSE_OR_COTTAGE is removed.
 */
fun List<EstateType>.convertPseudoTypesToCottageTypes(): List<EstateType> {
    return toMutableList().apply {
        if (contains(EstateType.HOUSE_OR_COTTAGE)) {
            remove(EstateType.HOUSE_OR_COTTAGE)
            add(EstateType.HOUSE)
            add(EstateType.COTTAGE)
        }
    }
}
