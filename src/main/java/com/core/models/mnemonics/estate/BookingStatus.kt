/*
 * Maps booking state keys to labelled Mnemonic entries.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class BookingStatus(override val key: String, override val stringRes: Int) : Mnemonic {

	FREE("free", R.string.booking_free),
	RESERVED("reserved", R.string.shared_booked);

	companion object {

		/**
		 * Any unmatched key falls back to FREE, the first entry, so the lookup never fails.
		 */
		operator fun get(key: String): BookingStatus {
			return values().firstOrNull { it.key == key } ?: values().first()
		}
	}
}
