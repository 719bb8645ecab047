/*
 * Domain form of a characteristic, in which only the title is guaranteed non-null.
 */
package com.core.models.data.newcomplex.characteristics

import com.veltario.glide.VeltarioImage

data class NewComplexCharacteristic(
    val characteristic: String,
    val description: String?,
    val imageUrl: VeltarioImage?
)
