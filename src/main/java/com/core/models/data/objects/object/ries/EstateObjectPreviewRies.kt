package com.core.models.data.objects.`object`.ries

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.EstateObjectPreview

/**
 * Stays abstract, so concrete subclasses still supply id and cityId, and the card's price, address,
 * photos and description that every Ries preview shows.
 */
abstract class EstateObjectPreviewRies : EstateObjectPreview() {
    abstract val price: String
    abstract val address: String
    abstract val photos: List<ObjectImage>
    abstract val description: String
}
