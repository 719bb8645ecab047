/*
 * Describes a document upload as a request body: an optional type id, a name and the list of
 * AttachmentsRequest file entries, all written by Gson under their @SerializedName keys.
 */
package com.veltario.models.data.ticket.documents

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Загрузка файла документа
 *
 * @property typeId - id типа документа
 * @property name - название файла
 * @property attachments - список с данными загружаемых файлов
 */
class DocumentsRequest(
    @SerializedName("typeId")
    private val typeId: Long?,
    @SerializedName("name")
    private val name: String,
    @SerializedName("attachments")
    private val attachments: List<AttachmentsRequest>
) : SpaceRequestBody() {

    override fun toString(): String {
        return "DocumentsRequest(typeId=$typeId, name=$name, attachments=$attachments)"
    }

    /**
     * The attachments lists are compared element by element through AttachmentsRequest.equals and
     * in order, so the same files in another order make the requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentsRequest) return false
        if (typeId != other.typeId) return false
        if (name != other.name) return false
        return attachments == other.attachments
    }

    override fun hashCode(): Int {
        var result = typeId?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }
}
