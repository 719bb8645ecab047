/*
 * Holds the single attachment id sent as request parameters, written by Gson under the key
 * "attachmentId". Equality, hash and the string form use only that id, so two requests for the
 * same attachment are equal and hash alike.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class AttachmentRequest(
    @SerializedName("attachmentId") private val attachmentId: Long
) : SpaceRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentRequest

        if (attachmentId != other.attachmentId) return false

        return true
    }

    override fun hashCode(): Int {
        return attachmentId.hashCode()
    }

    override fun toString(): String {
        return "AttachmentRequest(attachmentId=$attachmentId)"
    }
}
