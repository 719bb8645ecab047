package com.core.models.data.relatedcities

import com.google.gson.annotations.SerializedName

class RelatedCitiesResponse {

    /**
     * Read from the spaceId key but exposed as id; both ids stay 0 when their key is absent.
     */
    @SerializedName("spaceId")
    private var id: Long = 0L

    @SerializedName("riesId")
    private var riesId: Long = 0L

    fun toDomain() = RelatedCitiesSpace(id, riesId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedCitiesResponse) return false

        if (id != other.id) return false
        if (riesId != other.riesId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + riesId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelatedCitiesResponse(id=$id, riesId=$riesId)"
    }


}
