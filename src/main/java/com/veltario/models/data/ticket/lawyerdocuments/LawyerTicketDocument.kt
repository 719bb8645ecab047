/*
 * Holds one lawyer ticket document in domain form, and toDb copies every field unchanged into the
 * entity.
 */
package com.veltario.models.data.ticket.lawyerdocuments

data class LawyerTicketDocument(
    val id: Long,
    val name: String,
    val isMainDoc: Boolean,
    val isPreliminaryDoc: Boolean
) {
    fun toDb() = LawyerTicketDocumentEntity(
        id = id,
        name = name,
        isMainDoc = isMainDoc,
        isPreliminaryDoc = isPreliminaryDoc
    )
}
