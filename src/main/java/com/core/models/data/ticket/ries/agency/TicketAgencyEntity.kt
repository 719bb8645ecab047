/*
 * Stores a TicketAgency; the name stays nullable, so a null name comes back as null.
 */
package com.core.models.data.ticket.ries.agency

import io.objectbox.annotation.Entity

@Entity
class TicketAgencyEntity(
    var id: Long = 0,
    val name: String? = null
) {
    fun toDomain(): TicketAgency = TicketAgency(id, name)
}
