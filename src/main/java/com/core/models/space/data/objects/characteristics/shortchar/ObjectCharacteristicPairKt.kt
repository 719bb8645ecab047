/*
 * Joins every pair's value in order, separated by comma and space.
 */
package com.core.models.space.data.objects.characteristics.shortchar

fun List<ObjectCharacteristicPair>.asString(): String =
    this.joinToString(", ") { item ->
        item.value
    }
