/*
 * Turns a Gson-read characteristic row into a NewComplexCharacteristic and wraps its image URL in
 * a VeltarioImage of size W640H480.
 */
package com.core.models.data.newcomplex.characteristics

import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

data class CharacteristicResponse(
    @SerializedName("characteristic") private var characteristic: String? = null,
    @SerializedName("description") private var description: String? = null,
    @SerializedName("image") private var imageUrl: String? = null
) {

    fun toDomain(): NewComplexCharacteristic {
        // A missing title falls back to String.empty(), which keeps the domain field non-null, and
        // description passes through as it is.
        return NewComplexCharacteristic(
            characteristic ?: String.empty(),
            description,
            VeltarioImage.create(imageUrl, size = VeltarioImage.Size.W640H480)
        )
    }
}
