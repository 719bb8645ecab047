/*
 * Builds a listing's mini preview card from a TicketObject. The main image is looked up twice,
 * once as a typed photo and once as a raw URL, and the prices and address are formatted through
 * the resource manager.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.toUi
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import com.veltario.objectsuiries.estate.getMiniDescription

/**
 * A missing address gives an empty string, a missing old price stays null, and the card starts
 * unselected.
 */
fun TicketObject.toMiniPreviewUi(resourceManager: ResourceManager): RiesObjectMiniPreviewUi {
    return RiesObjectMiniPreviewUi(
        id = id,
        photo = getMainImageUrl()?.let { ObjectImage(it, ObjectImageType.PHOTO) },
        price = this.price.toUi(resourceManager),
        oldPrice = this.oldPrice?.toUi(resourceManager),
        photoUrl = this.getMainImageUrl(),
        description = this.getMiniDescription(resourceManager),
        address = this.address?.asString(resourceManager).orEmpty(),
        isSelected = false,
    )
}

/**
 * Returns null when both photos and layouts are empty, and then the card gets no photo and no
 * photoUrl.
 */
private fun TicketObject.getMainImageUrl(): String? {
    // First photo, or the first layout when there are no photos
    return (photos.firstOrNull() ?: layouts.firstOrNull())?.forSize(VeltarioImage.Size.NONE)
}
