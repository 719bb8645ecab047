package com.core.models.data.graphstatistics

/**
 * One point of a price graph: x from the date, y from the price, both in view units.
 */
data class SourceGraph(
    val x: Float,
    val y: Float
)
