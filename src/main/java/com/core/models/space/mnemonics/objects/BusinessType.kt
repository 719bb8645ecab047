/*
 * Business type options pairing server ids 1 to 8 with display string resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class BusinessType(override val id: Long, override val res: Int) : SpaceMnemonic {
    HOTEL(1, R.string.business_type_hotel),
    RESTAURANT(2, R.string.business_type_restaurant),
    SHOP(3, R.string.business_type_shop),
    AUTO_BUSINESS(4, R.string.shared_auto_business),
    BEAUTY_SALON(5, R.string.business_type_beauty_salon),
    FITNESS_CLUB(6, R.string.business_type_fitness_club),
    MANUFACTURE(7, R.string.business_type_manufacture),
    OTHER(8, R.string.shared_another);

    companion object {
        /**
         * An unmatched businessTypeId yields HOTEL, the first entry, not OTHER; OTHER comes back
         * only for id 8.
         */
        operator fun get(businessTypeId: Long) = entries.find { it.id == businessTypeId } ?: entries.first()
    }
}
