/*
 * Domain model of a lawyer document with optional additional documents, which can be turned into a
 * database entity.
 */
package com.core.models.data.ticket.ries.lawyerdocuments

/**
 * Документы
 */

data class LawyerTicketDocument(
    val id: Long,
    /**
     * Наименование документа
     */
    val name: String,
    /**
     * Дополнительные документы
     */
    val advanced: List<AdvancedDocument>?
){
    /**
     * Only id and name reach the entity, so the advanced list is not kept by this conversion.
     */
    fun toDb(): LawyerTicketDocumentEntity {
        return LawyerTicketDocumentEntity(
            id = id,
            name = name
        )
    }
}
