/*
 * Gson target for one create-object required-field record keyed id, city_id, object_type,
 * object_field and is_required. The extension in CreateObjectRequiredFieldsResponseKt copies it
 * unchanged into CreateObjectRequiredFields. Equality and hashing cover all five fields in
 * declaration order.
 */
package com.core.models.data.ticket.ries.requiredfields.createObject

import com.google.gson.annotations.SerializedName

class CreateObjectRequiredFieldsResponse {

    /**
     * A missing numeric key leaves its field at 0. A missing string key leaves its lateinit
     * property unset, so reading it, even through equals, hashCode or toString, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("city_id")
    var cityId: Long = 0
        private set

    @SerializedName("object_type")
    lateinit var objectType: String
        private set

    @SerializedName("object_field")
    lateinit var objectField: String
        private set

    @SerializedName("is_required")
    lateinit var isRequired: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateObjectRequiredFieldsResponse) return false

        if (id != other.id) return false
        if (cityId != other.cityId) return false
        if (objectType != other.objectType) return false
        if (objectField != other.objectField) return false
        if (isRequired != other.isRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + objectField.hashCode()
        result = 31 * result + isRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateObjectRequiredFieldsResponse(id=$id, cityId=$cityId, objectType=$objectType, " +
                "objectField=$objectField, isRequired=$isRequired)"
    }
}
