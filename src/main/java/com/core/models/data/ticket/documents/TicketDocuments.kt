/*
 * Domain form of a ticket's documents: how many are needed and loaded, the loaded documents and
 * the required types. Only loadedDocuments is readable from outside. equals and hashCode depend on
 * the list elements' own equality.
 */
package com.core.models.data.ticket.documents

class TicketDocuments (
    private val needLoadCount:Int,
    private val loadedCount:Int,
    val loadedDocuments:List<LoadedDocument>,
    private val needDocuments:List<RequiredDocumentType>
) {
    /**
     * RequiredDocumentType has no equals override, so needDocuments match only when both lists
     * hold the same instances in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDocuments) return false

        if (needLoadCount != other.needLoadCount) return false
        if (loadedCount != other.loadedCount) return false
        if (loadedDocuments != other.loadedDocuments) return false
        if (needDocuments != other.needDocuments) return false

        return true
    }

    /**
     * The counts are non-null Ints and the lists are non-null, so no null fallbacks are needed
     * here, unlike in TicketDocumentResponse.
     */
    override fun hashCode(): Int {
        var result = needLoadCount.hashCode()
        result = 31 * result + loadedCount.hashCode()
        result = 31 * result + loadedDocuments.hashCode()
        result = 31 * result + needDocuments.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketDocuments(needLoadCount=$needLoadCount, loadedCount=$loadedCount, loadedDocuments=$loadedDocuments, needDocuments=$needDocuments)"
    }
}
