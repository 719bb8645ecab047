package com.core.models.data.filter

/**
 * A chosen direction of a search filter, kept by id only.
 */
data class Direction(
    val id: Long
)
