/*
 * Lists layout image URLs: urlPicture first, then floorPlan at AUTO size; null values are skipped.
 */
@file:JvmName("DetailedFlatsUiKt")

package com.core.models.data.flat

import com.veltario.glide.VeltarioImage

fun DetailedFlatsUi.getLayoutUrls(): List<String> {
    val urls = mutableListOf<String>()
    urls.run {
        urlPicture?.let(this::add)
        floorPlan?.forSize(VeltarioImage.Size.AUTO)?.let(this::add)
    }
    return urls
}
