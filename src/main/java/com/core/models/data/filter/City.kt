package com.core.models.data.filter

/**
 * The city of a search filter.
 */
data class City(
    val id: Long,
    val title: String
)
