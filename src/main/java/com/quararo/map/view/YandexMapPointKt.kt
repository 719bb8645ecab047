/*
 * Compares two points by exact latitude and longitude equality, with no tolerance.
 */
@file:JvmName("YandexMapPointKt")

package com.quararo.map.view

import com.yandex.mapkit.geometry.Point

fun Point.isEquivalentTo(
    other: Point
) = this.latitude == other.latitude && this.longitude == other.longitude
