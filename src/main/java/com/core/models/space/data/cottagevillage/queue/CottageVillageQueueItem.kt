/*
 * Domain data for one listed object in a queue; toUi turns it into
 * CottageVillageQueueItemPreviewUi, and null optional fields drop out of the description.
 */
package com.core.models.space.data.cottagevillage.queue

import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType

data class CottageVillageQueueItem(
    val id: Long,
    val price: Price,
    val objectType: ObjectType,
    val siteNumber: String,
    val areaLand: Float?,
    val areaPrice: Int?,
    val numFloor: Int?,
    val photo: String?
)
