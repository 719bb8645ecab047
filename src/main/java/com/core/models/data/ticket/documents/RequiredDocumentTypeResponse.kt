package com.core.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

class RequiredDocumentTypeResponse {
    private lateinit var id:String
    private var name:String? = null
    @SerializedName("is_loaded")
    private var isLoaded:Boolean? = null


    /**
     * toLongOrNull turns text such as "abc" into 0 instead of throwing. A null name becomes "" and
     * a null is_loaded becomes false.
     */
    fun toDomain() : RequiredDocumentType =
        RequiredDocumentType(
            id.toLongOrNull() ?: 0,
            name ?: "",
            isLoaded ?: false,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredDocumentTypeResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (isLoaded != other.isLoaded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RequiredDocumentTypeResponse(id=$id, name=$name, isLoaded=$isLoaded)"
    }

}
