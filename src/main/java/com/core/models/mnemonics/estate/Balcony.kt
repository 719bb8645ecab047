/*
 * Enumerates balcony options as Mnemonic entries keyed by request strings, with a companion lookup
 * from key to entry.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Balcony(override val key: String, override val stringRes: Int) : Mnemonic {

	/**
	 * NO_BALCONY is declared first, so it is also what the lookup returns for an unknown key.
	 */
	NO_BALCONY("no_balcon", R.string.shared_missing),
	YES_BALCONY("yes_balcon", R.string.shared_there_is),
	BALCONY("balcon", R.string.objects_estate_characteristic_balcony),
	LOGGIA("loggia", R.string.balcony_type_loggia),
	ERKER("erker", R.string.balcony_type_erker),
	BALCONY_AND_LOGGIA("balcon_loggia", R.string.balcony_type_balcony_and_loggia),
	BALCONY_AND_ERKER("balcon_erker", R.string.balcony_type_balcony_and_erker),
	MULTI_BALCONY("more_balcon", R.string.balcony_type_two_balcony_and_more),
	MULTI_LOGGIA("more_loggia", R.string.balcony_type_two_loggia_and_more),
	MULTI_ERKER("more_erker", R.string.balcony_type_two_erker_and_more);

	companion object {

		/**
		 * Scans the entries for an exact, case-sensitive key match. Balcony["loggia"] gives
		 * LOGGIA, while an unknown key such as "terrace" gives NO_BALCONY rather than null or an
		 * exception.
		 */
		operator fun get(key: String): Balcony {
			return values().firstOrNull { it.key == key } ?: values().first()
		}
	}
}
