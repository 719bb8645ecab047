package com.core.models.data.city

/**
 * A city found by the space city search and kept for later lookups by id.
 */
data class SearchCitySpace(
    val id: Long,
    val name: String
)
