/*
 * Enumerates sewage options as Mnemonic entries with request keys, labels and a lookup by key.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Canalization(override val key: String, override val stringRes: Int) : Mnemonic {

	/**
	 * ABSENT is first, so it doubles as the fallback. Its key is "no", and AUTO's key is spelled
	 * "autonomus", so lookups must use these exact strings.
	 */
	ABSENT("no", R.string.shared_missing),
	CENTRAL("central", R.string.canalization_central),
	BIO("bio", R.string.canalization_bio),
	OUTSIDE("street", R.string.canalization_outside),
	CISTERN("cistern", R.string.canalization_cistern),
	SINKHOLE("sinkhole", R.string.canalization_sinkhole),
	AUTO("autonomus", R.string.canalization_auto),
	BIOTOILET("biotoilet", R.string.canalization_biotoilet),
	LOCAL("local", R.string.canalization_local),
	STATION("station", R.string.canalization_station);

	companion object {

		/**
		 * Searches the entries linearly by key. Canalization["bio"] gives BIO, and anything
		 * unmatched gives ABSENT.
		 */
		operator fun get(key: String): Canalization {
			return values().firstOrNull { it.key == key } ?: values().first()
		}
	}
}
