package com.core.models.data.cottagevillage.characteristics

import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class CharacteristicsResponse(
	@SerializedName("characteristic")
	private val characteristic: String? = null,
	@SerializedName("description")
	private val description: String? = null,
	@SerializedName("image")
	private val imageUrl: String? = null
) {

	/**
	 * A missing characteristic becomes an empty string because the domain field is non-null, while
	 * description may stay null.
	 */
	fun toDomain(): CottageVillageCharacteristic {
		return CottageVillageCharacteristic(
			characteristic ?: String.empty(),
			description,
			VeltarioImage.create(imageUrl, size = VeltarioImage.Size.W640H480)
		)
	}

}
