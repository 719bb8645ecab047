package com.core.models.space.data.newcomplex

import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.mnemonics.estate.EstateClass

/**
 * Map entry always uses the cheapest flat price and the new-houses estate class.
 */
fun NewComplex.toObjectCoordinates() = ObjectCoordinates(
    id,
    minFlatPrice.value,
    coordinates,
    EstateClass.NEW_HOUSES,
    false,
)

fun NewComplex.getPhoto() = ObjectImage(mainPhotos, ObjectImageType.PHOTO)
