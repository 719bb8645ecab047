package com.core.models.data.cottagevillage.schemas.response

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.google.gson.annotations.SerializedName

data class CottageVillageNewLandCoordsBySchemaResponse(
    @SerializedName("queue_number")
    private var queue_number: Long,
    @SerializedName("landCoords")
    private var landCoords: List<LandCoordsBySchemaResponse>
) {

    /**
     * Gson can fill fields without calling the Kotlin constructor, so a missing landCoords may
     * arrive null despite its type and make map throw.
     */
    fun toDomain(): CottageVillageSchemas {
        return CottageVillageSchemas(
            queueNumber = queue_number,
            landCoordsBySchema = landCoords.map {
                it.toDomain()
            }
        )
    }
}
