/*
 * Pairs a Long catalog id with a name.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains.entity

class DefaultFieldEntity(val idFromCatalog: Long, val name: String)
