/*
 * Connected service options pairing server ids with display string resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class ConnectedServices(override val id: Long, override val res: Int) : SpaceMnemonic {
    PHONE(1, R.string.shared_phone),
    INTERNET(2, R.string.estate_stuff_internet),
    CABLE_TV(3, R.string.shared_cable_tv),
    NO_CABLE(4, R.string.shared_nothing);

    companion object {
        /**
         * Unmatched ids return PHONE, the first entry, rather than NO_CABLE.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
