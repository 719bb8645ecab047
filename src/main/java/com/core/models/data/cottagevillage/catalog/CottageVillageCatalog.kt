package com.core.models.data.cottagevillage.catalog

/**
 * A cottage village as listed in the selection catalog.
 */
data class CottageVillageCatalog(
    val id: Long,
    val name: String?
)
