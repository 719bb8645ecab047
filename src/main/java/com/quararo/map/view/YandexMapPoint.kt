/*
 * Map marker made of an id, a coordinate and an optional Parcelable payload.
 */
package com.quararo.map.view

import com.yandex.mapkit.geometry.Point

data class YandexMapPoint(
    val id: Long,
    val point: Point,
    val data: MapData? = null,
)
