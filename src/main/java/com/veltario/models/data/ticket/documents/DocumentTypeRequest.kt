/*
 * Carries the attachment id, ticket id and document type id that this request body sends, with
 * Gson writing each under its @SerializedName key. The fields are private and fixed at
 * construction, so other values need a new instance.
 */
package com.veltario.models.data.ticket.documents

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Тип документа
 *
 * @property attachmentId - id вложения
 * @property ticketId - id тикета
 * @property typeId - id типа документа
 */
class DocumentTypeRequest(
    @SerializedName("attachmentId")
    private val attachmentId: Long,
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("typeId")
    private val typeId: Long
) : SpaceRequestBody() {

    override fun toString(): String {
        return "DocumentTypeRequest(attachmentId=$attachmentId, ticketId=$ticketId, typeId=$typeId)"
    }

    /**
     * Two requests are equal only when all three ids match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentTypeRequest) return false
        if (attachmentId != other.attachmentId) return false
        if (ticketId != other.ticketId) return false
        return typeId == other.typeId
    }

    override fun hashCode(): Int {
        var result = attachmentId.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + typeId.hashCode()
        return result
    }
}
