/*
 * Builds cottage-village slider cards from two source types: the core CottageVillage and the
 * space-package CottageVillage imported under an alias. Both mappings start the card unselected
 * and leave estateClass at its default. The core mapping takes a currency and selected estate
 * types from the caller, while the space mapping derives price, address and description from its
 * own fields.
 */
package com.veltario.objectsuiries.slider

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.getAddress
import com.core.models.data.cottagevillage.getCottageAreasWithTypes
import com.core.models.data.cottagevillage.getFormattedMinPrice
import com.core.models.data.currency.Currency
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.mnemonics.estate.EstateType
import com.core.models.space.data.cottagevillage.getDescription
import com.core.models.space.data.cottagevillage.photos
import com.core.models.space.data.cottagevillage.toUi
import com.core.stuffs.resources.ResourceManager
import com.core.models.space.data.cottagevillage.CottageVillage as SpaceCottageVillage

/**
 * Photo comes from getPhotoOrScheme, price is the formatted minimum price in the given currency,
 * and selectedTypes is passed to getCottageAreasWithTypes to build the description.
 */
fun CottageVillage.toMiniPreviewUi(
    resourceManager: ResourceManager,
    currency: Currency,
    selectedTypes: List<EstateType>,
): RiesCottageVillageMiniPreviewUi = RiesCottageVillageMiniPreviewUi(
    id = id,
    photo = getPhotoOrScheme(),
    price = getFormattedMinPrice(resourceManager, currency),
    address = getAddress(resourceManager),
    description = getCottageAreasWithTypes(
        resourceManager = resourceManager,
        selectedTypes = selectedTypes
    ),
    name = name,
    cottageAreasCount = cottageAreasCount,
    isSelected = false,
)

/**
 * Photo is the first entry of photos wrapped as a PHOTO image, or null when the list is empty; a
 * null directionName becomes an empty address; objectsCount is converted with toInt() for the
 * areas count.
 */
fun SpaceCottageVillage.toMiniPreviewUi(resourceManager: ResourceManager) =
    RiesCottageVillageMiniPreviewUi(
        id = id,
        photo = photos.firstOrNull()?.let { ObjectImage(it, ObjectImageType.PHOTO) },
        price = minPrice.toUi(resourceManager),
        address = directionName.orEmpty(),
        description = getDescription(resourceManager),
        name = name,
        cottageAreasCount = objectsCount.toInt(),
        isSelected = false,
    )
