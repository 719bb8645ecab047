/*
 * Domain form of one duplicate ticket, plus the text built from it for a catalog row. toUi
 * assembles the row from three extension functions: getTitle combines id, creation date and a
 * status phrase, getSubtitle joins type name and address, and getStaff names the assignee. All
 * text comes through the ResourceManager passed in.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.core.models.data.ticket.Status
import com.core.stuffs.resources.ResourceManager
import com.veltario.uikit.catalog.CatalogTicketUi
import com.quararo.ticketsries.data.ticket.Ticket
import java.util.Date
import com.core.models.R
import com.core.models.data.ticket.getExtendedStatusForClosed
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.getTenantAction
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.empty
import com.quararo.ticketsries.data.ticket.getAddress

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

    fun toUi(resourceManager: ResourceManager): CatalogTicketUi {
        return CatalogTicketUi(
            getTitle(resourceManager),
            getSubtitle(resourceManager),
            getStaff(resourceManager)
        )
    }
}

/**
 * For a DELAY status the phrase is the delay-until text with the formatted due date, or just the
 * plain delay label when there is no due date.
 */
fun TicketsDuplicates.getTitle(resourceManager: ResourceManager): String {
    val planned = duedate?.let { duedate->
        resourceManager.getString(R.string.tickets_delay_to, FastDateConverter(resourceManager).convert(duedate, DateFormatVariables.DEFAULT))
            ?: resourceManager.getString(com.quararo.ticketsries.R.string.shared_status_delay)
    } ?: resourceManager.getString(com.quararo.ticketsries.R.string.shared_status_delay)

    // Otherwise, when the type's typeId resolves through TicketName.find to a tenant action, the
    // phrase is the status's own string, or empty if status is null; only the action's presence is
    // checked, not its value. With no type or no match, the phrase falls back to statusChild's
    // extended closed status and then to an empty string.
    val state:String = if(status == Status.DELAY) planned else {
        type?.run {
            TicketName.find(typeId)?.let { it.getTenantAction() }
        } ?.let {
            status?.run {
                resourceManager.getString(stringRes)
            } ?: String.empty()
        } ?: statusChild?.run {
            this.getExtendedStatusForClosed(closeStatus, resourceManager)
        } ?: String.empty()
    }
    // Fills tickets_preview with the id, the creation date and the phrase. The date pattern comes
    // from the news_created_date resource, and the date is empty when created is null.
    return resourceManager.getString(R.string.tickets_preview,
        ticketId.toString(),
        ( created ?.convertBySDF(resourceManager.getString(R.string.news_created_date)) ) ?: String.empty(),
        state)
}

/**
 * Drops a null or empty type name or address and joins the rest with the bullet divider; with
 * neither present the subtitle is an empty string.
 */
fun TicketsDuplicates.getSubtitle(resourceManager: ResourceManager): String =
 listOf(type?.typeName,
     addressTickets?.let { it.getAddress(resourceManager) }
 ).filter { !it.isNullOrEmpty() }.joinToString(separator = resourceManager.getString(R.string.shared_marker_bullet_divided))

/**
 * Falls back to the not-assigned text when there is no staff or the name is null, but an empty
 * name is returned as is.
 */
fun TicketsDuplicates.getStaff(resourceManager: ResourceManager): String {
    return staff?.fio ?: resourceManager.getString(R.string.search_for_duplicates_not_assigned)
}
