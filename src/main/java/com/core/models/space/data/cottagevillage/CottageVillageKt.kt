/*
 * UI helpers for cottage villages. They build a comma-separated description from the land-area
 * range and the object types, map raw types to their display variants, format a price, and wrap
 * photos as ObjectImage.
 */
@file:JvmName("CottageVillageKt")

package com.core.models.space.data.cottagevillage

import com.core.models.R
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowCase

import java.text.NumberFormat

fun CottageVillage.getDescription(resourceManager: ResourceManager): String {
    return mutableListOf<String>().apply {
        // The land-area text is added only when both the minimum and the maximum exist.
        minAreaLand?.let { min ->
            maxAreaLand?.let { max ->
                add(resourceManager.getString(R.string.shared_object_land_area, min, max))
            }
        }

        // Types other than the five mapped in toUi are dropped. Each remaining type is shown as
        // its lowercased resource string after the area text.
        addAll(
            objectTypes.toUi().map { type -> resourceManager.getString(type.res).lowCase() }
        )
    }.joinToString(separator = ", ")
}

fun List<ObjectType>.toUi(): List<ObjectType> {
    return mapNotNull { objectType ->
        when (objectType) {
            ObjectType.LAND -> ObjectType.WITH_LAND
            ObjectType.HOUSE -> ObjectType.WITH_HOUSE
            ObjectType.GARDEN -> ObjectType.WITH_GARDEN
            ObjectType.TOWNHOUSE -> ObjectType.WITH_TOWNHOUSE
            ObjectType.HALF_HOUSE -> ObjectType.WITH_HALF_HOUSE
            else -> null
        }
    }
}

/**
 * Formats the value with the default-locale NumberFormat and uses an empty string when the
 * currency has no symbol.
 */
fun Price.toUi(resourceManager: ResourceManager) = resourceManager.getString(
    R.string.estate_price_short_fix_range,
    NumberFormat.getInstance().format(value),
    currency.symbol ?: ""
)

val CottageVillage.photos: List<ObjectImage>
    get() = photos.map { photo -> ObjectImage(photo, ObjectImageType.PHOTO) }
