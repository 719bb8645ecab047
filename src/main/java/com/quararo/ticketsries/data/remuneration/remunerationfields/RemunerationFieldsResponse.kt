package com.quararo.ticketsries.data.remuneration.remunerationfields

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection. Because id and name are lateinit, calling equals,
 * hashCode or toString before they are set throws UninitializedPropertyAccessException.
 */
class RemunerationFieldsResponse {
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("relationShipValue")
    var relationshipValue: RelationShipValueResponse? = null
        private set

    @SerializedName("required")
    var required: Boolean = false
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemunerationFieldsResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (relationshipValue != other.relationshipValue) return false
        if (required != other.required) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (relationshipValue?.hashCode() ?: 0)
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemunerationFieldsResponse(id=$id, name=$name, relationshipValue=$relationshipValue, required=$required, value=$value)"
    }

}
