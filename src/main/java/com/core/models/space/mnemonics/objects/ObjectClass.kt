/*
 * Lists estate object classes, each with an id, a display string resource and a short key; the
 * companion resolves ids and exposes two fixed class lists built anew on each read.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.string.empty

enum class ObjectClass(
    override val id: Long,
    override val res: Int,
    val shortKey: String
) : SpaceMnemonic {
    FLATS(1, R.string.shared_flats, "VTOR"),
    GARAGES(2, R.string.estate_class_garages, "GAR"),
    OFFICES(3, R.string.shared_commercial, "COM"),
    COTTAGES(5, R.string.mortgage_country, "OUT"),
    NEW_HOUSES(6, R.string.shared_type_new_complex, "JK"),
    /**
     * COTTAGE_VILLAGE and OTHER use large ids outside the 1–6 range of the other classes and carry
     * an empty shortKey.
     */
    COTTAGE_VILLAGE(id = 99999, res = R.string.estate_class_cottage_villages, shortKey = String.empty()),
    OTHER(id = 99998, res = R.string.shared_another, shortKey = String.empty());

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): ObjectClass =
            values().firstOrNull { it.id == id } ?: values().first()

        /**
         * Holds four classes with COTTAGES second, unlike filterTicketClass, which has the same
         * four ordered by id.
         */
        val createClass: List<ObjectClass>
            get() = listOf(FLATS, COTTAGES, OFFICES, GARAGES)

        val filterTicketClass: List<ObjectClass>
            get() = listOf(FLATS, GARAGES, OFFICES, COTTAGES)
    }
}
