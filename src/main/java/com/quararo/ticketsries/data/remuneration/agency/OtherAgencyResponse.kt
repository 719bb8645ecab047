/*
 * Models one entry of an agency form as Gson reads it: an id saying which field it is, a name, an
 * optional linked value and a plain value; equality, hashing and text output cover all five
 * fields.
 */
package com.quararo.ticketsries.data.remuneration.agency

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName

class OtherAgencyResponse {

    /**
     * Gson fills this by reflection despite the private setter; reading it before it is set
     * throws, so equals, hashCode and toString need it present.
     */
    @SerializedName("id")
    lateinit var idAgency: String
        private set

    @SerializedName("name")
    private lateinit var nameAgency: String

    @SerializedName("relationShipValue")
    var relationShipValueResponseAgency: RelationShipValueResponse? = null
        private set

    /**
     * Stays false when the JSON has no required key.
     */
    @SerializedName("required")
    private var requiredAgency: Boolean = false

    @SerializedName("value")
    var valueAgency: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherAgencyResponse) return false

        if (idAgency != other.idAgency) return false
        if (nameAgency != other.nameAgency) return false
        if (relationShipValueResponseAgency != other.relationShipValueResponseAgency) return false
        if (requiredAgency != other.requiredAgency) return false
        if (valueAgency != other.valueAgency) return false

        return true
    }

    /**
     * Folds the fields in the order equals compares them, multiplying by 31 at each step; a null
     * linked value or plain value adds 0.
     */
    override fun hashCode(): Int {
        var result = idAgency.hashCode()
        result = 31 * result + nameAgency.hashCode()
        result = 31 * result + (relationShipValueResponseAgency?.hashCode() ?: 0)
        result = 31 * result + (if (requiredAgency) 1 else 0)
        result = 31 * result + (valueAgency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtherAgencyResponse(idAgency=$idAgency, nameAgency=$nameAgency, relationShipValueResponseAgency=$relationShipValueResponseAgency, requiredAgency=$requiredAgency, valueAgency=$valueAgency)"
    }

}
