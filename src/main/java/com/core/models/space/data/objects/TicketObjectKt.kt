/*
 * Presentation helpers that format a price through a string resource and give the photo and layout
 * limits for each object type.
 */
package com.core.models.space.data.objects

import com.core.models.R
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import java.text.NumberFormat

/**
 * Groups the value with the default locale's NumberFormat and uses an empty symbol when the
 * currency has none.
 */
fun Price.toUi(resourceManager: ResourceManager) = resourceManager.getString(
    R.string.shared_two_item,
    NumberFormat.getInstance().format(value),
    currency.symbol ?: String.empty(),
)

// Лимит фотографий одинаков для всех классов обьектов
val ObjectType.limitPhotos: Long
    get() = when (this.objectClass) {
        else -> 70L
    }

/**
 * Flats allow 3 layouts and garages 5; every other class gets null.
 */
val ObjectType.limitLayouts: Long?
    get() = when (this.objectClass) {
        ObjectClass.FLATS -> 3L
        ObjectClass.GARAGES -> 5L
        else -> null
    }
