package com.core.models.data.ticket.ries.requiredfields

import com.google.gson.annotations.SerializedName

class TicketRequiredFieldsResponse {

    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("cities_id")
    lateinit var citiesId: List<String>
        private set

    @SerializedName("ticket_type_id")
    var ticketTypeId: Long = 0
        private set

    @SerializedName("field_id")
    lateinit var fieldId: String
        private set

    /**
     * This key is camelCase, unlike the snake_case keys around it, and must match the JSON
     * exactly.
     */
    @SerializedName("fieldsOfDemand")
    lateinit var fieldsOfDemand: FieldsOfDemand
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketRequiredFieldsResponse) return false

        if (id != other.id) return false
        if (citiesId != other.citiesId) return false
        if (ticketTypeId != other.ticketTypeId) return false
        if (fieldId != other.fieldId) return false
        if (fieldsOfDemand != other.fieldsOfDemand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + citiesId.hashCode()
        result = 31 * result + ticketTypeId.hashCode()
        result = 31 * result + fieldId.hashCode()
        result = 31 * result + fieldsOfDemand.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketRequiredFieldsResponse(id=$id, citiesId=$citiesId, ticketTypeId=$ticketTypeId, " +
                "fieldId=$fieldId, fieldsOfDemand=$fieldsOfDemand)"
    }
}
