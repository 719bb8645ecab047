/*
 * Wraps an optional list of village schemas, where null differs from an empty list.
 */
package com.core.models.data.cottagevillage

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas

data class CottageVillageQueues(
    val schemas: List<CottageVillageSchemas>?,
)
