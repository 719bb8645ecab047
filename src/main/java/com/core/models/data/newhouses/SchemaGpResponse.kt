/*
 * Gson model of one house's schema entry: the house id plus the coords2 nested string lists.
 * Setters are private, so outside code cannot reassign them, and equality covers both fields.
 */
package com.core.models.data.newhouses

import com.google.gson.annotations.SerializedName

class SchemaGpResponse {
    @SerializedName("newhouses_id")
    lateinit var newHouseId: String
        private set
    @SerializedName("coords2")
    lateinit var coords: List<List<String>>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchemaGpResponse) return false

        if (newHouseId != other.newHouseId) return false
        if (coords != other.coords) return false

        return true
    }

    /**
     * Reading either field before it is set throws UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = newHouseId.hashCode()
        result = 31 * result + coords.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchemaGpResponse(newHouseId=$newHouseId, coords=$coords)"
    }

}
