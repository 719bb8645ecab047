/*
 * Summary for one room count, with a nullable minimum price and area.
 */
package com.core.models.space.data.newcomplex

data class FlatsRooms(
    val numRooms: Int,
    val minPrice: Float?,
    val minArea: Float?,
    val flatsCount: Int,
    val isApartments: Boolean,
)
