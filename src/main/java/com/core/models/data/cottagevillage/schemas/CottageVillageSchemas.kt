/*
 * Ties one queue's schema file and host to the plots drawn on it; every field defaults to null.
 */
package com.core.models.data.cottagevillage.schemas

data class CottageVillageSchemas(
    private val id: Long? = null,
    val queueId: Long? = null,
    val queueNumber: Long? = null,
    private val newCottageId: Long? = null,
    val schemaFile: String? = null,
    val schemaHost: String? = null,
    val landCoordsBySchema: List<CottageVillageCoordsBySchema>? = null
)
