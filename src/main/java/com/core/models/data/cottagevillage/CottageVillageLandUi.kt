package com.core.models.data.cottagevillage

import com.core.models.data.currency.Currency
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage

data class CottageVillageLandUi(
    val veltarioImage: VeltarioImage,
    val queueNumber: Int,
    val schemas: List<SchemasCoordsCottageVillage>?,
    val cityId: Long,
    val queueId: Long
) {

    /**
     * Each schema is converted with the given currency and resources. Null schemas stay null
     * instead of becoming empty. queueId becomes the preview id, and veltarioImage and cityId are
     * dropped.
     */
    fun toPreviewUi(currency: Currency, resources: ResourceManager) =
        CottageVillageLandPreviewUi(
            queueNumber = queueNumber,
            lands = schemas?.map { it.toUi(currency, resources) },
            id = queueId
        )
}
