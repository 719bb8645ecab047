package com.veltario.models.data.ticket.documents

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

/**
 * Загруженные файлы документа
 *
 * @property typeId - id типа документа
 * @property requirement - требование к документу
 * @property typeTitle - назание типа документа
 * @property attachments - список загруженных файлов
 */
class DocumentResponse {
    @SerializedName("typeId")
    private var typeId: Long? = null

    @SerializedName("requirement")
    private var requirement: Int? = null

    @SerializedName("typeTitle")
    private var typeTitle: String? = null

    @SerializedName("attachments")
    private lateinit var attachments: List<AttachmentResponse>

    /**
     * An empty attachments list gives an empty result. attachments must have been set by Gson,
     * since reading an unset lateinit field throws.
     */
    fun toDomain(): List<Document> =
        attachments.map {
            // The requirement code goes through Requirement.findById, so 1 becomes REQUIRED and an
            // unknown code such as 7 becomes NOT_REQUIRED, while a null code stays null. inCart is
            // carried over as isDeleted.
            Document(
                id = it.documentId,
                attachmentId = it.attachmentId,
                typeId = typeId,
                createdAt = convertBySDF(it.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                requirement = requirement?.let { req -> Requirement.findById(req) },
                url = it.path,
                extension = it.ext,
                name = it.name,
                typeTitle = typeTitle,
                isDeleted = it.inCart
            )
        }

    override fun toString(): String {
        return "DocumentResponse(typeId=$typeId, requirement=$requirement, typeTitle=$typeTitle, attachments=$attachments)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentResponse) return false
        if (typeId != other.typeId) return false
        if (requirement != other.requirement) return false
        if (typeTitle != other.typeTitle) return false
        return attachments == other.attachments
    }

    override fun hashCode(): Int {
        var result = typeId?.hashCode() ?: 0
        result = 31 * result + (requirement?.hashCode() ?: 0)
        result = 31 * result + (typeTitle?.hashCode() ?: 0)
        result = 31 * result + attachments.hashCode()
        return result
    }
}
