package com.veltario.models.data.internaltickets.juristic

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.juristic.document.JuristicDocumentResponse
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocumentResponse
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class JuristicTicketResponse {
    @SerializedName("taskId")
    private var id: Long = 0

    @SerializedName("status")
    private var statusId: Long = 0

    @SerializedName("createdAt")
    private lateinit var createdAt: String

    @SerializedName("overAt")
    private lateinit var overAt: String

    @SerializedName("desiredDocuments")
    private lateinit var desiredDocuments: List<JuristicDocumentResponse>

    @SerializedName("readyDocuments")
    private lateinit var readyDocuments: List<LoadedJuristicDocumentResponse>

    @SerializedName("responsible")
    private var responsibleSpecialist: SpecialistSpaceResponse? = null

    @SerializedName("commentsCount")
    private var commentsCount: Int = 0

    /**
     * Nested lists are mapped element by element in their original order. An empty list from the
     * server gives an empty list in the domain model.
     */
    fun toDomain() = JuristicTicket(
        id = id,
        status = InternalTaskStatus[statusId],
        createdAt = convertDate(createdAt),
        overAt = convertDate(overAt),
        desiredDocuments = desiredDocuments.map { it.toDomain() },
        readyDocuments = readyDocuments.map { it.toDomain(taskId = id) },
        responsibleSpecialist = responsibleSpecialist?.toDomain(),
        commentsCount = commentsCount
    )

    /**
     * The pattern expects exactly three millisecond digits and a quoted literal Z. The quoted Z is
     * only matched as text, so the UTC zone passed here is what makes the parsed instant UTC.
     */
    private fun convertDate(value: String) = value
        .convertBySDF(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = TimeZone.getTimeZone("UTC"))

    /**
     * Compares the raw values received, including statusId as a number and the dates as their
     * original strings, so two timestamps for the same instant written differently are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JuristicTicketResponse) return false

        if (id != other.id) return false
        if (statusId != other.statusId) return false
        if (createdAt != other.createdAt) return false
        if (overAt != other.overAt) return false
        if (desiredDocuments != other.desiredDocuments) return false
        if (readyDocuments != other.readyDocuments) return false
        if (responsibleSpecialist != other.responsibleSpecialist) return false
        if (commentsCount != other.commentsCount) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31. A null specialist adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + overAt.hashCode()
        result = 31 * result + desiredDocuments.hashCode()
        result = 31 * result + readyDocuments.hashCode()
        result = 31 * result + (responsibleSpecialist?.hashCode() ?: 0)
        result = 31 * result + commentsCount.hashCode()
        return result
    }

    override fun toString(): String = "JuristicTicketResponse(" +
            "id=$id, " +
            "statusId=$statusId, " +
            "createdAt=$createdAt, " +
            "overAt=$overAt, " +
            "desiredDocuments=$desiredDocuments, " +
            "readyDocuments=$readyDocuments, " +
            "responsibleSpecialist=$responsibleSpecialist, " +
            "commentsCount=$commentsCount)"
}
