/*
 * Defines the kinds of general-search item, each with a storage key and a label resource. Stored
 * keys are mapped back to types through the companion's get operator. The companion also gives the
 * ordered list of types offered per estate class, and the fixed set of types handled as
 * selection-filter values.
 */
package com.veltario.filter.business.generalsearch

import androidx.annotation.StringRes
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.filter.R

/**
 * Each *_FROM and *_TO pair shares one label resource, so only the key tells a range's ends apart.
 */
enum class GeneralSearchItemType(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    DISTRICT("district", R.string.shared_district),
    TRACT("tract", R.string.shared_tract),
    METRO_STATION("metro", R.string.shared_metro),
    BUILDER("builder", R.string.shared_builder),
    NEWCOMPLEX("newcomplex", R.string.shared_new_complex),
    HOUSE("house", R.string.shared_house_simple),
    NEWHOUSE("newhouse", R.string.shared_gp),
    PRICE_FROM("price_from", R.string.shared_price),
    PRICE_TO("price_to", R.string.shared_price),
    STREET("street", R.string.shared_street_simple),
    SQUARE_FROM("square_from", R.string.shared_square_heading),
    SQUARE_TO("square_to", R.string.shared_square_heading),
    SQUARE_HOME_FROM(
        "square_home_from",
        R.string.objects_estate_characteristic_house_square
    ),
    SQUARE_HOME_TO(
        "square_home_to",
        R.string.objects_estate_characteristic_house_square
    ),
    SQUARE_LAND_FROM(
        "square_land_from",
        R.string.objects_estate_characteristic_land_square
    ),
    SQUARE_LAND_TO(
        "square_land_to",
        R.string.objects_estate_characteristic_land_square
    ),
    FLOOR_FROM("floor_from", R.string.shared_floor_simple),
    FLOOR_TO("floor_to", R.string.shared_floor_simple),
    REPAIR("repair", R.string.shared_repair);

    companion object {
        /**
         * Any key that matches none, including a blank one, becomes DISTRICT rather than failing.
         */
        operator fun get(key: String): GeneralSearchItemType {
            return values().find { it.key == key } ?: DISTRICT
        }

        /**
         * Returns the types in display order for the class. Only the *_FROM end of each range is
         * listed. Estate classes not named below get the new-complex list.
         */
        fun getAllSearchItem(hasMetro: Boolean, estateClass: EstateClass): List<GeneralSearchItemType> {
            val list = when (estateClass) {
                EstateClass.FLATS -> listOf(
                    HOUSE,
                    STREET,
                    DISTRICT,
                    NEWCOMPLEX,
                    METRO_STATION,
                    PRICE_FROM,
                    SQUARE_FROM,
                    FLOOR_FROM,
                    REPAIR
                )
                EstateClass.GARAGES, EstateClass.COMMERCIAL -> listOf(
                    DISTRICT,
                    STREET,
                    PRICE_FROM,
                    SQUARE_FROM
                )
                EstateClass.COTTAGES -> listOf(
                    TRACT,
                    DISTRICT,
                    STREET,
                    PRICE_FROM,
                    SQUARE_LAND_FROM,
                    SQUARE_HOME_FROM
                )
                else -> listOf(DISTRICT, METRO_STATION, PRICE_FROM, BUILDER, NEWCOMPLEX, NEWHOUSE)
            }
            // Drops METRO_STATION when the city has no metro. For example, FLATS goes from nine
            // items to eight, and the fallback list from six to five; the garage and cottage lists
            // contain no METRO_STATION, so they are unchanged.
            return if (!hasMetro) {
                list.filter { it != METRO_STATION }
            } else {
                list
            }
        }

        /**
         * Eleven types: HOUSE plus both ends of every price, square, floor, house-square and
         * land-square range.
         */
        private val typesToSelectionFilter = listOf(
            HOUSE,
            PRICE_FROM,
            PRICE_TO,
            SQUARE_FROM,
            SQUARE_TO,
            FLOOR_FROM,
            FLOOR_TO,
            SQUARE_HOME_FROM,
            SQUARE_HOME_TO,
            SQUARE_LAND_FROM,
            SQUARE_LAND_TO
        )

        /**
         * Returns the same read-only list on every call.
         */
        fun getTypesToSelectionFilter(): List<GeneralSearchItemType> {
            return typesToSelectionFilter
        }
    }
}
