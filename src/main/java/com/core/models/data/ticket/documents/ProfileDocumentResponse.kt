package com.core.models.data.ticket.documents

import com.google.gson.annotations.SerializedName

class ProfileDocumentResponse {


    @SerializedName("anket_id")
    private var anketId: String? = null

    /**
     * An absent anket_id becomes 0, so this path never yields a null anketId. Non-numeric text
     * throws NumberFormatException from toLong.
     */
    fun toDomain() : ProfileDocument {
        return ProfileDocument(anketId?.toLong() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDocumentResponse) return false

        if (anketId != other.anketId) return false

        return true
    }

    override fun hashCode(): Int {
        return anketId?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "ProfileDocumentResponse(anketId=$anketId)"
    }


}
