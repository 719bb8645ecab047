package com.core.models.data.cottagevillage.schemas.response

import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.google.gson.annotations.SerializedName

data class CottageVillageSchemasResponse(
    @SerializedName("id")
    private var id: String?,
    @SerializedName("queue_id")
    private var queueId: String?,
    @SerializedName("queue")
    private var queueNumber: String?,
    @SerializedName("newcottage_id")
    private var newCottageId: String?,
    @SerializedName("schema_file")
    private var schemaFile: String?,
    @SerializedName("host")
    private var schemaHost: String?,
    @SerializedName("landCoordsBySchema")
    private var landCoordsBySchema: List<LandCoordsBySchemaResponse>?
) {

    /**
     * Null strings stay null. A non-numeric or empty string makes toLong throw
     * NumberFormatException, so one bad field fails the whole mapping. The "queue" JSON key feeds
     * queueNumber here.
     */
    fun toDomain(): CottageVillageSchemas {
        return CottageVillageSchemas(
            id = id?.toLong(),
            queueId = queueId?.toLong(),
            queueNumber = queueNumber?.toLong(),
            newCottageId = newCottageId?.toLong(),
            schemaFile = schemaFile,
            schemaHost = schemaHost,
            landCoordsBySchema = landCoordsBySchema?.map {
                it.toDomain()
            }
        )
    }
}
