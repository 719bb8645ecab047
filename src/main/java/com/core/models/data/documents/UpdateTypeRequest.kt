/*
 * Request body that carries the new type_id. Equality, hashing and the string form depend only on
 * that value.
 */
package com.core.models.data.documents

import com.google.gson.annotations.SerializedName

/**
 * Here typeId is a non-null String, unlike the Long? type_id in SaveDocumentsRequest.
 */
class UpdateTypeRequest constructor(
        @field:SerializedName("type_id") private val typeId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateTypeRequest) return false
        if (typeId != other.typeId) return false
        return true
    }

    override fun hashCode(): Int {
        return typeId.hashCode()
    }

    override fun toString(): String {
        return "UpdateTypeRequest(typeId=$typeId)"
    }
}
