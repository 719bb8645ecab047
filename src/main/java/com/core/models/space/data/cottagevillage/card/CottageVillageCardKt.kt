/*
 * Turns a cottage village card into its display model, resolving text and price through a
 * ResourceManager and wrapping photo strings as images.
 */
package com.core.models.space.data.cottagevillage.card

import com.core.models.R
import com.core.models.space.data.cottagevillage.queue.toUi
import com.core.models.space.data.cottagevillage.toUi
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage

fun CottageVillageCard.toUi(resourceManager: ResourceManager): CottageVillageCardUi {
    return CottageVillageCardUi(
        id = id,
        name = getName(),
        minPrice = getMinPrice().toUi(resourceManager),
        objectsCount = getObjectsCount(),
        distanceToCenter = getDistanceToCenter(),
        landPurposes = getLandPurposes().map { it.title },
        purposes = getPurposes().map { it.title },
        offersCount = getOffersCount(),
        description = getDescription(),
        realtorsInformation = getRealtorsInformation(),
        queues = getQueues().map { it.toUi(resourceManager) },
        photos = getPhotos().map { VeltarioImage.create(it) },
        objectCharacteristics = getCharacteristics(resourceManager),
        characteristics = getCharacteristics(),
        directionName = getDirectionName()
    )
}

// Label/value pairs for the developer, landmark and road surface, skipping absent ones
fun CottageVillageCard.getCharacteristics(
    resourceManager: ResourceManager
): List<Pair<String, String>> {
    // Pairs keep the order developer, landmark, road surface. For example, a card with only a
    // landmark titled Lake gives a single pair of the landmark label and Lake, and a card with
    // none of the three gives an empty list.
    return mutableListOf<Pair<String, String>>().apply {
        getDeveloper()?.let {
            add(resourceManager.getString(R.string.shared_builder) to it)
        }
        getLandmark()?.let {
            add(resourceManager.getString(R.string.shared_landmark) to it.title)
        }
        getRoadSurface()?.let {
            add(resourceManager.getString(R.string.shared_roads) to it)
        }
    }
}
