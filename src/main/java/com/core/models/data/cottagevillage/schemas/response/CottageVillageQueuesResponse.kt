/*
 * Unwraps the top-level "schemas" object of a Gson response into a list of domain schemas.
 */
package com.core.models.data.cottagevillage.schemas.response

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.google.gson.annotations.SerializedName

data class CottageVillageQueuesResponse(
    @SerializedName("schemas")
    private var schemas: CottageVillageQueuesSchemasResponse?
) {

    /**
     * Returns null when "schemas" was absent, not an empty list.
     */
    fun toDomain(): List<CottageVillageSchemas>? {
        return schemas?.toDomain()
    }
}
