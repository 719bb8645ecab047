/*
 * Two extension functions map cottage village models from two different data packages into the
 * same CottageVillagePreviewUi, using ResourceManager to build localized strings. Both build the
 * subtitle from the name plus an area count from buildCountAreas. Both pass the selection flag and
 * active type through, which default to unselected and Active. They differ in where price,
 * address, description and photos come from.
 */
package com.veltario.objectsuiries.cottagevillage

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.mnemonics.estate.EstateType
import com.core.models.space.data.cottagevillage.CottageVillage as ObjectsCottageVillage
import com.core.models.space.data.cottagevillage.getDescription
import com.core.models.space.data.cottagevillage.toUi
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.R
import com.veltario.objectsuiries.estate.buildCottageVillageDescription
import com.veltario.objectsuiries.estate.buildCountAreas

import java.text.NumberFormat

/**
 * The price is shown in thousands using integer division, so the remainder is dropped: 2499999 /
 * 1000 gives 2499, which is then grouped by the default-locale NumberFormat. A missing trakt,
 * distance or district becomes an empty string, so the address template still gets all three
 * arguments.
 */
fun CottageVillage.toPreviewUi(
    resourceManager: ResourceManager,
    currencySymbol: String,
    types: List<EstateType>,
    isSelectObject: Boolean = false,
    estateActiveType: EstateActiveType = EstateActiveType.Active
): CottageVillagePreviewUi =
    CottageVillagePreviewUi(
        id = id,
        price = resourceManager.getString(
            R.string.objects_min_price_in_thousand,
            NumberFormat.getInstance().format(price.toInt() / 1000),
            currencySymbol
        ),
        address = resourceManager.getString(
            R.string.estate_location_from_center,
            traktName ?: String.empty(),
            distanceToCenter ?: String.empty(),
            districtName ?: String.empty()
        ),
        subtitle = resourceManager.getString(
            R.string.shared_object_address,
            name,
            cottageAreasCount.buildCountAreas(resourceManager)
        ),
        description = buildCottageVillageDescription(
            minArea = minLandArea,
            maxArea = maxLandArea,
            resourceManager = resourceManager,
            types = types
        ),
        photos = getPhotosOrScheme(),
        cityId = cityId,
        isSelectObject = isSelectObject,
        estateActiveType = estateActiveType
    )

fun ObjectsCottageVillage.toPreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
    estateActiveType: EstateActiveType = EstateActiveType.Active
): CottageVillagePreviewUi {
    // Price formatting is left to minPrice.toUi, so no thousands scaling or currency symbol is
    // applied here.
    val price = this.minPrice.toUi(resourceManager)
    // A null directionName becomes an empty address. Every photo entry is wrapped as a PHOTO-typed
    // ObjectImage, and cityId is always 0 for this source.
    return CottageVillagePreviewUi(
        id = id,
        price = price,
        subtitle = resourceManager.getString(
            R.string.shared_object_address,
            name,
            objectsCount.toInt().buildCountAreas(resourceManager)
        ),
        address = directionName ?: "",
        description = getDescription(resourceManager),
        photos = photos.map { ObjectImage(it, ObjectImageType.PHOTO) },
        cityId = 0,
        isSelectObject = isSelectObject,
        estateActiveType = estateActiveType
    )
}
