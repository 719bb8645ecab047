package com.core.models.data.ticket.ries.lawyerdocuments

import io.objectbox.annotation.Entity

/**
 * Only id and name are stored. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor.
 */
@Entity
class LawyerTicketDocumentEntity(
    var id: Long = 0,
    val name: String = ""
)
