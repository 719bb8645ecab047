/*
 * Holds one plot for the map: its ids, its outline as (y, x) pixel pairs, whether it is selected,
 * and its status.
 */
package com.veltario.uikit.interactivemap

import kotlin.Pair

data class InteractiveLand(
    val cottageId: Long?,
    val landId: Long?,
    val landAreaCoords: List<Pair<Long, Long>>?,
    val isSelect: Boolean,
    val status: InteractiveLandStatus
)
