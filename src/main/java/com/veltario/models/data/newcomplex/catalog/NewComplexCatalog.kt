/*
 * toDb copies id and name into NewComplexCatalogEntity, which keeps the server id as its key.
 */
package com.veltario.models.data.newcomplex.catalog

/**
 * ЖК из справочника
 */
data class NewComplexCatalog(
    val id: Long,
    val name: String
) {
    fun toDb() = NewComplexCatalogEntity(
        id = id,
        name = name
    )
}
