/*
 * Domain characteristic with a non-null title, an optional description and an optional image.
 */
package com.core.models.data.cottagevillage.characteristics

import com.veltario.glide.VeltarioImage

data class CottageVillageCharacteristic(
	val characteristic: String,
	val description: String?,
	val imageUrl: VeltarioImage?
)
