/*
 * Names the story categories that can be denied, each with a text key and an optional sharing
 * string. The companion resolves a category from a key, or from an estate class plus a sale flag,
 * and lists the categories that apply to objects.
 */
package com.core.models.mnemonics.deniedaction

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.estate.EstateClass

/**
 * sharingRes is null for STORIES_JK and STORIES_KP, so readers must handle a missing string.
 */
enum class DeniedStories(
    val key: String,
    @StringRes val sharingRes: Int?
) {
    STORIES_JK("stories_JK", null),
    STORIES_VTORICHKA_SALE("stories_vtorichka_sale", R.string.sharing_secondary_sale),
    STORIES_VTORICHKA_RENT("stories_vtorichka_rent", R.string.sharing_secondary_rent),
    STORIES_ZAGORODKA("stories_zagorodka", R.string.mortgage_country),
    STORIES_KOMMERCHESKAYA("stories_kommercheskaya", R.string.shared_commercial),
    STORIES_GARAGE("stories_garage", R.string.estate_class_garages),
    STORIES_KP("stories_KP", null);

    companion object {
        /**
         * An unknown key falls back to STORIES_JK, which is also the first entry.
         */
        operator fun get(key: String) = DeniedStories.values().find { it.key == key } ?: STORIES_JK

        /**
         * Only FLATS reads isSale: FLATS with false gives STORIES_VTORICHKA_RENT, while COMMERCIAL
         * gives STORIES_KOMMERCHESKAYA whatever the flag.
         */
        operator fun get(objectClass: EstateClass, isSale: Boolean) = when (objectClass) {
            EstateClass.FLATS -> if (isSale) STORIES_VTORICHKA_SALE else STORIES_VTORICHKA_RENT
            EstateClass.COMMERCIAL -> STORIES_KOMMERCHESKAYA
            EstateClass.GARAGES -> STORIES_GARAGE
            // Every estate class not matched here falls through to STORIES_KP.
            EstateClass.COTTAGES -> STORIES_ZAGORODKA
            else -> STORIES_KP
        }

        /**
         * Builds a new list on each read, holding the five categories that have a sharing string;
         * STORIES_JK and STORIES_KP are left out.
         */
        val deniedStoriesForObjects: List<DeniedStories> get() = listOf(
            STORIES_VTORICHKA_SALE,
            STORIES_VTORICHKA_RENT,
            STORIES_ZAGORODKA,
            STORIES_KOMMERCHESKAYA,
            STORIES_GARAGE
        )
    }
}
