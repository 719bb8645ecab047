package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.core.models.data.ticket.Status
import com.core.stuffs.resources.ResourceManager
import com.veltario.uikit.catalog.CatalogTicketUi
import com.quararo.ticketsries.data.ticket.Ticket
import java.util.Date

/**
 * Nullable fields stay null when the response omitted them, and dates are already parsed.
 */
class TicketsDuplicates(
    val ticketId: Long,
    private val typeId: String?,
    private val staffId: String?,
    private val clientId: String?,
    val status: Status?,
    val statusChild: Status?,
    val closeStatus: Boolean?,
    private val updated: Date?,
    val created: Date?,
    val duedate: Date?,
    private val delayed: String?,
    private val isDelayed: Boolean?,
    private val abilityToCall: String?,
    val type: TypeTickets?,
    val staff: StaffTickets?,
    val addressTickets: Ticket.Object?
) {

    /**
     * CatalogTicketUi takes title, subtitle and staff positionally, so reordering these arguments
     * changes what the card shows.
     */
    fun toUi(resourceManager: ResourceManager): CatalogTicketUi {
        return CatalogTicketUi(
            getTitle(resourceManager),
            getSubtitle(resourceManager),
            getStaff(resourceManager)
        )
    }
}
