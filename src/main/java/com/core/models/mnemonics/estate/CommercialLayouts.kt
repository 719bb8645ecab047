/*
 * Maps commercial layout keys to labelled Mnemonic entries.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class CommercialLayouts(override val key: String, override val stringRes: Int) : Mnemonic {

	CABINET("cabinet", R.string.shared_cabinet_layout),
	FREE("free", R.string.ticket_status_free);

	companion object {

		/**
		 * Unmatched keys fall back to CABINET. The "free" key here belongs to this enum alone and
		 * is separate from BookingStatus's.
		 */
		operator fun get(key: String): CommercialLayouts {
			return values().firstOrNull { it.key == key } ?: values().first()
		}
	}
}
