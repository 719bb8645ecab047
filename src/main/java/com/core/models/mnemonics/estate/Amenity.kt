/*
 * Lists apartment amenities as Mnemonic entries, each pairing a request key with a label string
 * resource; ApartmentHas reuses these keys.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Amenity(override val key: String,
                   @StringRes
                   override val stringRes: Int,
                   val trueValue: String? = "1") : Mnemonic {

	/**
	 * No entry passes trueValue, so every amenity gets the default "1". Keys do not share one
	 * pattern (intercom has no has_ prefix), so copy them exactly.
	 */
	INTERCOM("intercom", R.string.amenity_intercom),
	CONDITIONER("has_conditioner", R.string.amenity_conditioner),
	MICROWAVE("has_microwave", R.string.amenity_microwave),
	REFRIGERATOR("has_refrigerator", R.string.shared_amenity_refrigerator),
	WASHER("has_washing_machine", R.string.amenity_washer),
	TV("has_tv", R.string.amenity_tv),
	WATER_HEATING("has_water_boiler", R.string.amenity_water_heating);

	companion object
}
