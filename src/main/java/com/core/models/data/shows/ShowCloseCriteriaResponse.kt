package com.core.models.data.shows

import com.core.stuffs.string.fromAPItoBoolean
import com.google.gson.annotations.SerializedName

class ShowCloseCriteriaResponse {

    @SerializedName("id")
    private var id: Long = 0L

    @SerializedName("name")
    private lateinit var name: String

    /**
     * Kept as the raw API string, so equals and hashCode compare the text as sent; name and
     * isActive are lateinit and throw on access if their keys were absent.
     */
    @SerializedName("is_active")
    private lateinit var isActive: String

    fun toDomain() = ShowCloseCriteria(id, name, isActive.fromAPItoBoolean())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCloseCriteriaResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (isActive != other.isActive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowCloseCriteriaResponse(id=$id, name=$name, isActive=$isActive)"
    }


}
