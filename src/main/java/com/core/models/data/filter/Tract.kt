package com.core.models.data.filter

/**
 * A chosen tract of a search filter, kept by id only.
 */
data class Tract(
    val id: Long
)
