package com.core.models.data.filter

/**
 * A chosen street of a search filter, kept by id only.
 */
data class Street(
    val id: Long
)
