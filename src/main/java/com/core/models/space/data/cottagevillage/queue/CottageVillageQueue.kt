/*
 * Domain data for one queue of a cottage village, turned into CottageVillageQueueUi by
 * CottageVillageQueue.toUi.
 */
package com.core.models.space.data.cottagevillage.queue

import com.core.models.data.coordinates.LatLng
import com.core.models.space.data.price.Price

data class CottageVillageQueue(
        val id: Long,
        val queue: Int?,
        val objectsCount: Int,
        val minPrice: Price?,
        val minAreaLand: Float?,
        val coordinates: LatLng?
)
