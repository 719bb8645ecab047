/*
 * Request parameters naming one attachment within one document, serialized by Gson under
 * "documentId" and "attachmentId"; two requests are equal only when both ids match.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class FullAttachmentRequest(
    @SerializedName("documentId") private val documentId: Long,
    @SerializedName("attachmentId") private val attachmentId: Long
) : SpaceRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FullAttachmentRequest

        if (documentId != other.documentId) return false
        if (attachmentId != other.attachmentId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both ids in declaration order: for documentId 2 and attachmentId 5 the hash is
        // 31 * 2 + 5 = 67, while swapping them gives 31 * 5 + 2 = 157.
        var result = documentId.hashCode()
        result = 31 * result + attachmentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullAttachmentRequest(documentId=$documentId, attachmentId=$attachmentId)"
    }
}
