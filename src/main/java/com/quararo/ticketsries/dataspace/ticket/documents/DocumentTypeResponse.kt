package com.quararo.ticketsries.dataspace.ticket.documents

import com.veltario.models.data.ticket.documents.DocumentType
import com.veltario.models.data.ticket.documents.Requirement
import com.google.gson.annotations.SerializedName

class DocumentTypeResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("entity")
    private var entity: Long = 0

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("requirement")
    private var requirement: Int = 0

    @SerializedName("isArchivable")
    private var isArchivable: Boolean? = null

    /**
     * Keeps only id, title and requirement; the raw integer requirement, 0 when the key is
     * missing, goes through Requirement.findById, while entity, description and isArchivable are
     * dropped.
     */
    fun toDomain() = DocumentType(id, title, Requirement.findById(requirement))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DocumentTypeResponse

        if (id != other.id) return false
        if (title != other.title) return false
        if (entity != other.entity) return false
        if (description != other.description) return false
        if (requirement != other.requirement) return false
        if (isArchivable != other.isArchivable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + entity.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + requirement.hashCode()
        result = 31 * result + (isArchivable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentTypeResponse(id=$id, title=$title, entity=$entity, description=$description, requirement=$requirement, isArchivable=$isArchivable)"
    }
}
