/*
 * Holds one refusal reason as Gson parses it from JSON and maps it into the domain
 * Reason.RefuseReason. Equality, hashing and toString cover all three fields.
 */
package com.veltario.models.data.ticket.regionalRelation

import com.veltario.models.data.ticket.Reason
import com.google.gson.annotations.SerializedName

class RefuseReasonResponse {
    @SerializedName("id") private var id: Long = 0
    @SerializedName("title") private var title: String = ""
    @SerializedName("fieldType") private var comment: Long? = null

    /**
     * The third argument is true whenever the parsed value is non-null, so a value of 0 still
     * gives true.
     */
    fun toDomain() = Reason.RefuseReason(id, title, comment != null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefuseReasonResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefuseReasonResponse(id=$id, title=$title, comment=$comment)"
    }
}
