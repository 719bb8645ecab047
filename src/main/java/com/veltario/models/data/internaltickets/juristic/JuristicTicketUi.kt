/*
 * Carries a juristic ticket ready for display, built by JuristicTicket.toUi. Text fields arrive
 * already formatted, documents are reduced to titles and a count, and the status is kept as a
 * resource id for the view to resolve. id and statusRes are private, yet they still take part in
 * equals, hashCode and toString alongside the public fields. Because equality is by value, two
 * tickets built from the same data compare equal.
 */
package com.veltario.models.data.internaltickets.juristic

import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

/**
 * statusRes holds the resource id taken from InternalTaskStatus.res, not a display string.
 */
class JuristicTicketUi(
    private val id: Long,
    val title: String,
    private val statusRes: Int,
    val createdAt: String,
    val overAt: String,
    val desiredDocuments: List<String>,
    val readyDocumentsCount: Int,
    val responsibleSpecialist: SpecialistSpacePreviewUi?,
    val commentsCount: Int
) {

    /**
     * The private id and statusRes also count, so two tickets that display the same text but have
     * different ids or statuses are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JuristicTicketUi) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (statusRes != other.statusRes) return false
        if (createdAt != other.createdAt) return false
        if (overAt != other.overAt) return false
        if (desiredDocuments != other.desiredDocuments) return false
        if (readyDocumentsCount != other.readyDocumentsCount) return false
        if (responsibleSpecialist != other.responsibleSpecialist) return false
        if (commentsCount != other.commentsCount) return false

        return true
    }

    /**
     * Uses the same field order as equals with multiplier 31, and a null specialist adds 0, so
     * equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + statusRes.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + overAt.hashCode()
        result = 31 * result + desiredDocuments.hashCode()
        result = 31 * result + readyDocumentsCount.hashCode()
        result = 31 * result + (responsibleSpecialist?.hashCode() ?: 0)
        result = 31 * result + commentsCount.hashCode()
        return result
    }

    override fun toString(): String = "JuristicTicketUi(" +
            "id=$id, " +
            "title=$title, " +
            "statusRes=$statusRes, " +
            "createdAt=$createdAt, " +
            "overAt=$overAt, " +
            "desiredDocuments=$desiredDocuments, " +
            "readyDocumentsCount=$readyDocumentsCount, " +
            "responsibleSpecialist=$responsibleSpecialist, " +
            "commentsCount=$commentsCount)"
}
