/*
 * Maps a CottageVillageQueue for display by copying its id, queue, count and coordinates and
 * building a description from the optional minimum price and land area.
 */
@file:JvmName("CottageVillageQueueKt")

package com.core.models.space.data.cottagevillage.queue

import com.core.models.R
import com.core.stuffs.resources.ResourceManager

fun CottageVillageQueue.toUi(
    resourceManager: ResourceManager
) = CottageVillageQueueUi(
    id = id,
    queue = queue,
    objectsCount = objectsCount,
    description = getDescription(resourceManager),
    coordinates = coordinates
)

fun CottageVillageQueue.getDescription(
    resourceManager: ResourceManager
): String {
    // Absent values become empty strings rather than null, and the emptiness checks below depend
    // on that; a null currency symbol also becomes empty.
    val minPrice = minPrice
        ?.let { resourceManager.getString(R.string.objects_min_price_range, it.value.toString(), it.currency.symbol ?: "") } ?: ""
    val minAreaLand = minAreaLand
        ?.let { resourceManager.getString(R.string.cottage_village_queue_min_area, it.toString()) } ?: ""
    // Whichever parts are present, joined by ", " when both are
    return ""
        .ifEmpty { minPrice }
        .ifEmpty { minAreaLand }
        .plus(if (minPrice.isNotEmpty() && minAreaLand.isNotEmpty()) ", $minAreaLand" else "")
}
