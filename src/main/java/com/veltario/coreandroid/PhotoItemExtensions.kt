package com.veltario.coreandroid

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.photo.PhotoItem
import com.veltario.uikit.photo.PhotoItemType

/**
 * An object's image as a slider photo: its card-sized url, and a white background for layouts.
 */
fun ObjectImage.toPhotoItem(): PhotoItem = PhotoItem(
    url = photo.forSize(VeltarioImage.Size.W640H480),
    type = if (type == ObjectImageType.LAYOUT) PhotoItemType.LAYOUT_WITH_WHITE_BG else PhotoItemType.USUAL_PHOTO,
    comment = null
)
