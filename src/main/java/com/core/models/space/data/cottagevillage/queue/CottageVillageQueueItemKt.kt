/*
 * Converts a CottageVillageQueueItem into display strings through the ResourceManager: toUi
 * formats price, type and plot number, and takes its description from getDescription, which joins
 * whichever optional parts are present.
 */
@file:JvmName("CottageVillageQueueItemKt")

package com.core.models.space.data.cottagevillage.queue

import com.core.models.R
import com.core.models.space.data.objects.toUi
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter

fun CottageVillageQueueItem.toUi(
   resourceManager: ResourceManager
) = CottageVillageQueueItemPreviewUi(
    id = id,
    price = price.toUi(resourceManager),
    type = resourceManager.getString(objectType.res),
    siteNumber = resourceManager.getString(R.string.shared_plot_number_with_value, siteNumber).upFirstLetter(),
    description = getDescription(resourceManager),
    photo = photo
)

fun CottageVillageQueueItem.getDescription(
    resourceManager: ResourceManager
): String {
    // Each optional field becomes a formatted string or stays null, so listOfNotNull below skips
    // absent values.
    val areaLand = areaLand
        ?.let { resourceManager.getString(R.string.objects_estate_square_land, it) }
    val numFloor = numFloor
        ?.let { resourceManager.getQuantityString(R.plurals.plural_x_floors, it, it) }
    val areaPrice = areaPrice
        ?.let { resourceManager.getString(R.string.objects_estate_square_per_land, it.toString(), price.currency.symbol ?: "")}
    // For example, areaLand 10 and areaPrice 500 with numFloor null give two parts joined by a
    // bullet, and all null gives an empty string.
    return listOfNotNull(
        areaLand,
        numFloor,
        areaPrice
    ).joinToString(separator = " \u2022 ")
}
