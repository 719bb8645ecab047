/*
 * Lists business categories as Mnemonic entries, each pairing a request key with a label, and
 * offers a lookup by key.
 */
package com.core.models.mnemonics.estate

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class BusinessType(override val key: String, override val stringRes: Int) : Mnemonic {

	/**
	 * Order matters: SHOP comes first and is what get returns for an unknown key.
	 */
	SHOP("shop", R.string.business_type_shop),
	HOTEL("hotel", R.string.business_type_hotel),
	RESTAURANT("restaurant", R.string.business_type_restaurant),
	BEAUTY_SALON("beauty", R.string.business_type_beauty_salon),
	AUTO_BUSINESS("auto", R.string.business_type_auto_business),
	FITNESS_CLUB("fitness", R.string.business_type_fitness_club),
	MANUFACTURE("production", R.string.business_type_manufacture),
	OTHER("other", R.string.shared_another);

	companion object {

		/**
		 * Matches the key exactly across all entries. BusinessType["fitness"] gives FITNESS_CLUB,
		 * and an unrecognised key gives SHOP, not OTHER.
		 */
		operator fun get(key: String): BusinessType {
			return values().firstOrNull { it.key == key } ?: values().first()
		}
	}
}
