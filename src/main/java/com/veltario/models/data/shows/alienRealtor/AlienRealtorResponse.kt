package com.veltario.models.data.shows.alienRealtor

import com.google.gson.annotations.SerializedName

data class AlienRealtorResponse(
    @SerializedName("agency")
    var agency: String,
    @SerializedName("agencyId")
    var agencyId: Long,
    @SerializedName("fullName")
    var fullName: String,
    @SerializedName("id")
    var id: Long
) {
    /**
     * Maps positionally; agency and fullName are both String and id and agencyId both Long, so
     * reordering silently swaps values.
     */
    fun toDomain() = AlienRealtor(
        id,
        fullName,
        agency,
        agencyId
    )
}
