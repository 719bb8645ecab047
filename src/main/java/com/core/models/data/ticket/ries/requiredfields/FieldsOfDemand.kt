package com.core.models.data.ticket.ries.requiredfields

import com.google.gson.annotations.SerializedName

class FieldsOfDemand {

    @SerializedName("id")
    private var id: Long = 0

    /**
     * Gson fills these by reflection. If a key is absent, the property stays unset, and reading
     * it, even from equals, hashCode or toString, throws UninitializedPropertyAccessException.
     */
    @SerializedName("eng_name")
    lateinit var engName: String
        private set

    @SerializedName("ru_name")
    lateinit var ruName: String
        private set

    @SerializedName("type")
    lateinit var type: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldsOfDemand) return false

        if (id != other.id) return false
        if (engName != other.engName) return false
        if (ruName != other.ruName) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + engName.hashCode()
        result = 31 * result + ruName.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FieldsOfDemand(id=$id, engName=$engName, ruName=$ruName, type=$type)"
    }
}
