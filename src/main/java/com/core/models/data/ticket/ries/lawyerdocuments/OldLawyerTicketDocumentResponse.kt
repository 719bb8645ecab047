/*
 * Gson model of a lawyer document with read-only id and name, compared and hashed by value.
 */
package com.core.models.data.ticket.ries.lawyerdocuments

import com.google.gson.annotations.SerializedName

class OldLawyerTicketDocumentResponse {
    @SerializedName("docname")
    lateinit var name: String
        private set

    @SerializedName("id")
    var id: Long = 0
        private set

    /**
     * Two instances are equal only when both id and name match, and reading name needs it to be
     * set by deserialization first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OldLawyerTicketDocumentResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes: id's hash times 31 plus
     * name's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "OldLawyerTicketDocumentResponse(id=$id, name=$name)"
    }


}
