package com.veltario.models.data.internaltickets.juristic

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.juristic.document.JuristicDocument
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocument
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import java.util.Date

/**
 * The two document lists stay separate: desired documents are reduced to their titles for display,
 * and ready documents are reduced to a count.
 */
class JuristicTicket(
    private val id: Long,
    private val status: InternalTaskStatus,
    private val createdAt: Date,
    private val overAt: Date,
    private val desiredDocuments: List<JuristicDocument>,
    val readyDocuments: List<LoadedJuristicDocument>,
    private val responsibleSpecialist: SpecialistSpace?,
    private val commentsCount: Int
) {

    /**
     * The title is the lawyer_ticket_contract string with createdAt in SIMPLE_DAY form filled in,
     * so it depends only on the creation date. createdAt and overAt are formatted with DEFAULT.
     * Each of the three dates gets its own new FastDateConverter built from the same
     * resourceManager. A missing specialist stays null instead of becoming an empty preview.
     */
    fun toUi(resourceManager: ResourceManager) = JuristicTicketUi(
        id = id,
        title = resourceManager.getString(
            R.string.lawyer_ticket_contract,
            FastDateConverter(resourceManager)
                .convert(createdAt, DateFormatVariables.SIMPLE_DAY)
        ),
        statusRes = status.res,
        createdAt = FastDateConverter(resourceManager)
            .convert(createdAt, DateFormatVariables.DEFAULT),
        overAt = FastDateConverter(resourceManager)
            .convert(overAt, DateFormatVariables.DEFAULT),
        desiredDocuments = desiredDocuments.map { it.title },
        readyDocumentsCount = readyDocuments.size,
        responsibleSpecialist = responsibleSpecialist?.toSpecialistSpacePreviewUi(),
        commentsCount = commentsCount
    )

    /**
     * Equality is by value. Dates are equal when their instants are equal, and lists are equal
     * when their elements are equal pairwise in the same order, so a reordered document list makes
     * two tickets unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JuristicTicket) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (overAt != other.overAt) return false
        if (desiredDocuments != other.desiredDocuments) return false
        if (readyDocuments != other.readyDocuments) return false
        if (responsibleSpecialist != other.responsibleSpecialist) return false
        if (commentsCount != other.commentsCount) return false

        return true
    }

    /**
     * Fields are folded in the same order as equals, using result = 31 * result + field, so equal
     * tickets always get equal hashes. A null specialist adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + overAt.hashCode()
        result = 31 * result + desiredDocuments.hashCode()
        result = 31 * result + readyDocuments.hashCode()
        result = 31 * result + (responsibleSpecialist?.hashCode() ?: 0)
        result = 31 * result + commentsCount.hashCode()
        return result
    }

    /**
     * Includes both lists in full through their own toString, so the output grows with the number
     * of documents.
     */
    override fun toString(): String = "JuristicTicket(" +
            "id=$id, " +
            "status=$status, " +
            "createdAt=$createdAt, " +
            "overAt=$overAt, " +
            "desiredDocuments=$desiredDocuments, " +
            "readyDocuments=$readyDocuments, " +
            "responsibleSpecialist=$responsibleSpecialist, " +
            "commentsCount=$commentsCount)"
}
