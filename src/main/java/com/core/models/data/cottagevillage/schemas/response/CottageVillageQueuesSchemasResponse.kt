/*
 * Holds the "landCoordsBySchema" array nested under "schemas" and turns each queue entry into a
 * domain schema through CottageVillageNewLandCoordsBySchemaResponse.
 */
package com.core.models.data.cottagevillage.schemas.response

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.google.gson.annotations.SerializedName

data class CottageVillageQueuesSchemasResponse(
    @SerializedName("landCoordsBySchema")
    private var landCoordsBySchema: List<CottageVillageNewLandCoordsBySchemaResponse>?
) {

    /**
     * A missing array gives null, and an empty array gives an empty list.
     */
    fun toDomain(): List<CottageVillageSchemas>? {
        return landCoordsBySchema?.map {
            it.toDomain()
        }
    }
}
