package com.core.models.space.data.objects.characteristics.shortchar

/**
 * One row of an object's characteristics: its name and its value. copyWithoutName tells a long
 * click to copy only the value.
 */
data class ObjectCharacteristicPair(
    val name: String,
    val value: String,
    val copyWithoutName: Boolean = false
)
