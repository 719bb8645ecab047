/*
 * One field entry of the mortgage response filled by Gson, carrying an id, name, optional related
 * value, required flag and raw value, with hand-written equality and text form.
 */
package com.quararo.ticketsries.data.remuneration.mortgage

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName

class MortgageResponse {

    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    private val name: String = ""

    @SerializedName("relationShipValue")
    val relationShipValue: RelationShipValueResponse? = null

    @SerializedName("required")
    private val required: Boolean = false

    @SerializedName("value")
    val value: String? = null

    /**
     * Two entries are equal only when all five fields match, including the private name and
     * required.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MortgageResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (relationShipValue != other.relationShipValue) return false
        if (required != other.required) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the multiplier 31, using 0 for a null value and
     * 1 or 0 for required, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (relationShipValue?.hashCode() ?: 0)
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MortgageResponse(id=$id, name=$name, relationShipValue=$relationShipValue, required=$required, value=$value)"
    }
}
