/*
 * Display model of one queue, built by CottageVillageQueue.toUi; a plain class, so it is compared
 * by reference.
 */
package com.core.models.space.data.cottagevillage.queue

import com.core.models.data.coordinates.LatLng

class CottageVillageQueueUi(
    val id: Long,
    val queue: Int?,
    val objectsCount: Int,
    val description: String,
    val coordinates: LatLng?
)
