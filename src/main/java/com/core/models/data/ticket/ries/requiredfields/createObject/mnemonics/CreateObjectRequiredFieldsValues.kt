/*
 * Lists the required fields for creating an object, per object type, each with the field key it is
 * sent under and its label resource. The same key appears under several types, such as "longitude"
 * for offices, cottages and garages. So a lookup needs both key and object type, and get returns
 * EMPTY_PARAMETR when no pair matches.
 */
package com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * key and stringRes fulfil the Mnemonic contract; objectType is the extra discriminator that makes
 * repeated keys distinct.
 */
enum class CreateObjectRequiredFieldsValues(
    override val key: String,
    val objectType: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    // empty
    EMPTY_PARAMETR("empty", "all", R.string.shared_empty),

    //secondary
    CADASTRAL_NUMBER_SECONDARY("cadaster_number", "secondary", R.string.shared_cadastral_number),
    AREA_TOTAL_SECONDARY("f_area_total", "secondary", R.string.shared_area),
    AREA_LIVING_SECONDARY("f_area_live", "secondary", R.string.shared_area_living),
    AREA_KITCHEN_SECONDARY("f_area_kitchen", "secondary", R.string.filter_square_kitchen),
    BALCONY_SECONDARY(
        "f_balcon", "secondary",
        R.string.objects_estate_characteristic_balcony
    ),
    PHOTOGRAPHING(
        "photo_allowed", "secondary",
        R.string.ticket_photographing
    ),
    TRADE_IN_SECONDARY(
        "trade_in", "secondary",
        R.string.ticket_photographing
    ),
    //commercial
    CADASTRAL_NUMBER_COMMERCIAL(
        "cadaster_number", "offices", R.string.shared_cadastral_number
    ),
    LONGITUDE_COMMERCIAL(
        "longitude", "offices", R.string.shared_longitude
    ),
    LATITUDE_COMMERCIAL(
        "latitude", "offices", R.string.shared_latitude
    ),
    LAYOUT(
        "o_planirovka", "offices", R.string.shared_layout
    ),
    TRADE_IN_OFFICES("trade_in", "offices", R.string.ticket_photographing),

    //cottages
    LONGITUDE_COTTAGES(
        "longitude", "cottages", R.string.shared_longitude
    ),
    LATITUDE_COTTAGES(
        "latitude", "cottages", R.string.shared_latitude
    ),
    APARTAMENT_NUM(
        "f_apartment_num", "cottages", R.string.shared_flat_number
    ),
    TRADE_IN_COTTAGES("trade_in", "cottages", R.string.ticket_photographing),

    //garage
    LONGITUDE_GARAGE(
        "longitude",
        "garages", R.string.shared_longitude
    ),
    LATITUDE_GARAGE(
        "latitude",
        "garages", R.string.shared_latitude
    ),

    //shared
    AREA_TOTAL_SHARED("f_area_total", "shared", R.string.shared_area),
    AREA_LIVING_SHARED("f_area_live", "shared", R.string.shared_area_living),
    AREA_KITCHEN_SHARED("f_area_kitchen", "shared", R.string.filter_square_kitchen),
    BALCONY_SHARED(
        "f_balcon", "shared",
        R.string.objects_estate_characteristic_balcony
    ),
    TRADE_IN_SHARED("trade_in", "shared", R.string.ticket_photographing);


    companion object {
        /**
         * Matches key and type exactly and case-sensitively, so get("longitude", "offices") gives
         * LONGITUDE_COMMERCIAL, while get("longitude", "secondary") gives EMPTY_PARAMETR because
         * no secondary entry uses that key.
         */
        fun get(key: String, type: String) =
            values().firstOrNull { it.key == key && it.objectType == type } ?: EMPTY_PARAMETR
    }
}
