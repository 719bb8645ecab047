/*
 * Converts one land plot record, sent with every value as a string, into the domain
 * CottageVillageCoordsBySchema. Ids, area and prices are parsed, text fields pass through
 * unchanged, and the flat coordinate string is regrouped into pairs of Long values.
 */
package com.core.models.data.cottagevillage.schemas.response

import com.core.models.data.cottagevillage.schemas.CottageVillageCoordsBySchema
import com.google.gson.annotations.SerializedName

data class LandCoordsBySchemaResponse(
    @SerializedName("queue_id")
    private var queueId: String?,
    @SerializedName("newcottage_id")
    private var newCottageId: String?,
    @SerializedName("land_id")
    private var landId: String?,
    @SerializedName("position_number")
    private var positionNumber: String?,
    @SerializedName("land_area_coords")
    private var landAreaCoords: String?,
    @SerializedName("queue_number")
    private var queueNumber: String?,
    @SerializedName("offer_status")
    private var offerStatus: String?,
    @SerializedName("area_land")
    private var areaLand: String?,
    @SerializedName("land_type")
    private var landType: String?,
    @SerializedName("land_type_name")
    private var landTypeName: String?,
    @SerializedName("type")
    private var type: String?,
    @SerializedName("mobile_price")
    private var mobilePrice: String?,
    @SerializedName("auction_price")
    private var auctionPrice: String?,
    @SerializedName("price_per_unit")
    private var pricePerUnit: String?
) {

    fun toDomain(): CottageVillageCoordsBySchema {
        return CottageVillageCoordsBySchema(
            queueId = queueId?.toLong(),
            newCottageId = newCottageId?.toLong(),
            landId = landId?.toLong(),
            positionNumber = positionNumber,
            landAreaCoords = landAreaCoords?.let { coords ->
                // Comma-separated values are read from the end, two at a time
                val parts = coords.split(",")
                val pairs = mutableListOf<Pair<Long, Long>>()
                // Each pair takes parts[i] as first and parts[i - 1] as second, so "10,20,30,40"
                // gives (40,30) and then (20,10). With an odd count the last step reaches i = 0,
                // and parts[-1] throws IndexOutOfBoundsException. A piece with spaces or a decimal
                // point makes toLong throw.
                for (i in parts.size - 1 downTo 0 step 2) {
                    pairs.add(
                        Pair(
                            first = parts[i].toLong(),
                            second = parts[i - 1].toLong()
                        )
                    )
                }
                // Copies the pairs into a read-only list, so the domain object does not hold the
                // mutable builder.
                pairs.toList()
            },
            queueNumber = queueNumber?.toLong(),
            offerStatus = offerStatus,
            areaLand = areaLand?.toLong(),
            landType = landType?.toLong(),
            landTypeName = landTypeName,
            type = type,
            mobilePrice = mobilePrice?.toLong(),
            auctionPrice = auctionPrice?.toLong(),
            pricePerUnit = pricePerUnit?.toFloat()
        )
    }
}
