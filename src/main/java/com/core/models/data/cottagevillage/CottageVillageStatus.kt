/*
 * Maps a cottage village status to the string resource shown for it. Undefined has no key. Active
 * and ActiveWithHouse share the key active, so the key alone cannot tell those two apart.
 */
package com.core.models.data.cottagevillage

import com.core.models.R

sealed class CottageVillageStatus {

    abstract val resource: Int

    object Undefined : CottageVillageStatus() {

        override val resource: Int = R.string.shared_get_consultation
    }

    object Active : CottageVillageStatus() {

        override val resource: Int = R.string.shared_available

        val key: String = "active"
    }

    object ActiveWithHouse : CottageVillageStatus() {

        override val resource: Int = R.string.shared_sale_finished_house

        val key: String = "active"
    }

    object Booking : CottageVillageStatus() {

        override val resource: Int = R.string.shared_booked

        val key: String = "booking"
    }

    object Sold : CottageVillageStatus() {

        override val resource: Int = R.string.shared_sold_out

        val key: String = "sold"
    }
}
