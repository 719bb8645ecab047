package com.core.stuffs.data

/**
 * A point on a plan or a map: x and y in the coordinates of whatever it lies on.
 */
data class Point(
    val x: Float,
    val y: Float
)
