/*
 * A house's shape on the scheme: a center point, its area points and a selection flag.
 */
package com.core.models.data.newcomplex.scheme

import com.core.stuffs.data.Point

data class NewHouseCoordinates(
    val id: Long,
    val centerPoint: Point,
    val areaPoints: List<Point>,
    private val isSelected: Boolean = false
)
