package com.veltario.models.data.cottagevillage.card

import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.CommonCurrency
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueue
import com.core.models.space.data.price.Price
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

/**
 * The JSON key objectsCount fills activeObjectsCount here.
 */
data class CottageVillageQueuePreviewResponse(

    @SerializedName("id")
    private val id: Long,

    @SerializedName("queue")
    private val queue: Int?,

    @SerializedName("objectsCount")
    private val activeObjectsCount: Int,

    @SerializedName("minAreaLand")
    private val minAreaLand: Float?,

    @SerializedName("minPrice")
    private val minPrice: Long?,

    @SerializedName("geoLat")
    private val geoLat: Float?,

    @SerializedName("geoLon")
    private val geoLon: Float?
) {

    /**
     * A location is built only when both coordinates are present. If only one is present, the
     * location is null.
     */
    fun toDomain(commonCurrency: CommonCurrency): CottageVillageQueue = CottageVillageQueue(
        id = id,
        queue = queue,
        objectsCount = activeObjectsCount,
        minPrice = Price(
            value = minPrice.orZero(),
            currency = commonCurrency
        ),
        minAreaLand = minAreaLand,
        coordinates = if (geoLon != null && geoLat != null) {
            // Latitude comes first. These are private vals, so the null checks above smart-cast
            // them to non-null.
            LatLng(geoLat, geoLon)
        } else null
    )
}
