package com.core.models.data.filter

/**
 * A chosen district of a search filter, kept by id only.
 */
data class District(
    val id: Long
)
