package com.quararo.ticketsries.data.remuneration

import com.google.gson.annotations.SerializedName

class RemunerationDocResponse {
    @SerializedName(value = "archivable")
    private lateinit var archivable: String

    @SerializedName(value = "details")
    private var remunerationDocDetailsResponse: RemunerationDocDetailsResponse? = null

    @SerializedName(value = "document_description")
    private lateinit var documentDescription: String

    @SerializedName(value = "document_id")
    private lateinit var documentId: String

    @SerializedName(value = "document_name")
    private lateinit var documentName: String

    /**
     * Gson reads each array element as a Long, so every element must be a whole number in Long
     * range; null when the key is absent.
     */
    @SerializedName(value = "docs_ids")
    private var documentsIds: List<Long>? = null

    @SerializedName(value = "essence")
    private lateinit var essence: String

    /**
     * Keeps false when the key is absent.
     */
    @SerializedName(value = "exists_in_ticket")
    private var existsInTicket: Boolean = false

    @SerializedName(value = "important")
    private lateinit var important: String

    /**
     * Throws NumberFormatException if document_id is not a whole number in Long range, or if
     * important is not an Int. Throws UninitializedPropertyAccessException if either key is
     * missing, or if details exists without state. Non-numeric state becomes null, a missing
     * refused_comment a null comment, and a missing docs_ids an empty list.
     */
    fun toDomain(): RemunerationDoc {
        // Example: document_id "42", important "1", details.state "2" and no docs_ids give id 42,
        // important 1, state 2 and an empty list.
        return RemunerationDoc(
            id = documentId.toLong(),
            documentName = documentName,
            important = important.toInt(),
            state = remunerationDocDetailsResponse?.state?.toIntOrNull(),
            comment = remunerationDocDetailsResponse?.refusedComment,
            documentsIds = documentsIds ?: emptyList()
        )
    }

    /**
     * Compares all nine fields, details through its own equals, which can throw on its unset
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemunerationDocResponse) return false

        if (archivable != other.archivable) return false
        if (remunerationDocDetailsResponse != other.remunerationDocDetailsResponse) return false
        if (documentDescription != other.documentDescription) return false
        if (documentId != other.documentId) return false
        if (documentName != other.documentName) return false
        if (essence != other.essence) return false
        if (existsInTicket != other.existsInTicket) return false
        if (important != other.important) return false
        if (documentsIds != other.documentsIds) return false
        return true
    }

    /**
     * Uses the same nine fields as equals; details adds its own hash, or 0 when null.
     */
    override fun hashCode(): Int {
        var result = archivable.hashCode()
        result = 31 * result + (remunerationDocDetailsResponse?.hashCode() ?: 0)
        result = 31 * result + documentDescription.hashCode()
        result = 31 * result + documentId.hashCode()
        result = 31 * result + documentName.hashCode()
        result = 31 * result + essence.hashCode()
        result = 31 * result + (if (existsInTicket) 1 else 0)
        result = 31 * result + important.hashCode()
        result = 31 * result + (documentsIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemunerationDocResponse(archivable=$archivable, " +
            "remunerationDocDetailsResponse=$remunerationDocDetailsResponse, " +
            "documentDescription=$documentDescription, documentId=$documentId, documentName=$documentName, " +
            "essence=$essence, existsInTicket=$existsInTicket, important=$important, documentsIds=$documentsIds)"
    }
}
