/*
 * Describes one land plot on a village schema: its outline as pairs of longs, queue, offer status,
 * area, type and prices, each possibly null.
 */
package com.core.models.data.cottagevillage.schemas

data class CottageVillageCoordsBySchema(
    val queueId: Long?,
    val newCottageId: Long?,
    val landId: Long?,
    val positionNumber: String?,
    val landAreaCoords: List<Pair<Long, Long>>?,
    private val queueNumber: Long?,
    val offerStatus: String?,
    val areaLand: Long?,
    val landType: Long?,
    val landTypeName: String?,
    val type: String?,
    val mobilePrice: Long?,
    val auctionPrice: Long?,
    val pricePerUnit: Float?,
)
