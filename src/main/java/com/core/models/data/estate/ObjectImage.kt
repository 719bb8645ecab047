package com.core.models.data.estate

import com.veltario.glide.VeltarioImage

data class ObjectImage(
    val photo: VeltarioImage,
    val type: ObjectImageType
) {
    /**
     * Builds the image from a possibly null URL through VeltarioImage.createFrom.
     */
    constructor(url: String?, type: ObjectImageType) : this(
        VeltarioImage.createFrom(url),
        type
    )
}
