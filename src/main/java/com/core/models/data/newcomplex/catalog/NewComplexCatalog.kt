package com.core.models.data.newcomplex.catalog

/**
 * A new complex as listed in the selection catalog.
 */
data class NewComplexCatalog(
    val id: Long,
    val name: String?
)
