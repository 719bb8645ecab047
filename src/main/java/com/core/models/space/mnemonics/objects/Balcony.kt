/*
 * Enumerates ten balcony options with Long ids 1 to 10, each carrying two string resources, res
 * and fromApiRes. The two resources differ only for NO_BALCONY and YES_BALCONY; from BALCONY on
 * both point to the same string. The companion get operator turns an id back into an entry and
 * never returns null.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

/**
 * fromApiRes is a second label resource kept beside the res that SpaceMnemonic requires.
 */
enum class Balcony(override val id: Long, override val res: Int, val fromApiRes: Int) :
    SpaceMnemonic {
    /**
     * Only this entry and YES_BALCONY use different strings for res and fromApiRes.
     */
    NO_BALCONY(1, R.string.shared_missing, R.string.shared_balcony_missing),
    YES_BALCONY(2, R.string.shared_yes, R.string.filter_by_has_balcony),
    BALCONY(
        3,
        R.string.objects_estate_characteristic_balcony,
        R.string.objects_estate_characteristic_balcony
    ),
    LOGGIA(4, R.string.balcony_type_loggia, R.string.balcony_type_loggia),
    ERKER(5, R.string.balcony_type_erker, R.string.balcony_type_erker),
    BALCONY_AND_LOGGIA(
        6,
        R.string.balcony_type_balcony_and_loggia,
        R.string.balcony_type_balcony_and_loggia
    ),
    BALCONY_AND_ERKER(7, R.string.balcony_type_balcony_and_erker, R.string.balcony_type_balcony_and_erker),
    MULTI_BALCONY(
        8,
        R.string.balcony_type_two_balcony_and_more,
        R.string.balcony_type_two_balcony_and_more
    ),
    MULTI_LOGGIA(
        9,
        R.string.balcony_type_two_loggia_and_more,
        R.string.balcony_type_two_loggia_and_more
    ),
    MULTI_ERKER(10, R.string.balcony_type_two_erker_and_more, R.string.balcony_type_two_erker_and_more);

    companion object {
        /**
         * Used as Balcony[id]; an unknown id falls back to the first entry, so Balcony[0] or
         * Balcony[11] returns NO_BALCONY.
         */
        operator fun get(id: Long): Balcony {
            return values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
