/*
 * Card model for a listing's mini preview: image, description, address, current price and optional
 * old price, all passed on to the parent constructor.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.estate.ObjectImage
import com.core.models.space.data.objects.mini.ObjectMiniPreviewUi

/**
 * oldPrice and photoUrl may be null, and isSelected is kept only here.
 */
data class RiesObjectMiniPreviewUi(
    override val id: Long,
    val photo: ObjectImage?,
    val description: String,
    val address: String,
    val price: String,
    val oldPrice: String?,
    val photoUrl: String?,
    val isSelected: Boolean,
) : ObjectMiniPreviewUi(
    id = id,
    photo = photo,
    description = description,
    address = address,
    price = price,
    oldPrice = oldPrice,
    photoUrl = photoUrl,
)
