/*
 * Response item that Gson fills through reflection; every setter is private, so outside code can
 * only read id, relationShipValue and value. equals, hashCode and toString all cover the same five
 * fields, including the private name and required.
 */
package com.quararo.ticketsries.data.remuneration.tradedata

import com.quararo.ticketsries.data.remuneration.RelationShipValueResponse
import com.google.gson.annotations.SerializedName

class TradeDataResponse {

    /**
     * If the JSON has no id, reading it, even inside equals, hashCode or toString, throws
     * UninitializedPropertyAccessException; name behaves the same.
     */
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("name")
    private lateinit var name: String

    @SerializedName("relationShipValue")
    var relationShipValue: RelationShipValueResponse? = null
        private set

    @SerializedName("required")
    private var required: Boolean = false

    @SerializedName("value")
    var value: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradeDataResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (relationShipValue != other.relationShipValue) return false
        if (required != other.required) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (relationShipValue?.hashCode() ?: 0)
        // required adds 1 or 0 and a null relationShipValue or value adds 0, so objects that
        // equals treats as equal hash alike.
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TradeDataResponse(id=$id, name=$name, relationShipValue=$relationShipValue, required=$required, value=$value)"
    }
}
