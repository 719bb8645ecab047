/*
 * Builds display rows for the child tickets of a Ticket. Each of the three child kinds
 * (ChildTicket, TicketChildSell, TicketChildBuy) has a mapper to InternalTicketUi that formats the
 * creation date and resolves a specialist name. getInternalTicketsList collects specialist ids
 * from all children, loads those specialists in one call, maps each child with its matching
 * specialist and returns the rows newest first as a Single. Two private helpers supply the name
 * and date strings.
 */
package com.quararo.ticketsries.data.internal

import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import java.util.Date
import com.core.models.data.specialist.Specialist
import com.core.models.data.ticket.ries.ChildTicket
import com.core.models.data.ticket.ries.TicketChildBuy
import com.core.models.data.ticket.ries.TicketChildSell
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.Ticket
import io.reactivex.Single

/**
 * dateCreated holds the already formatted text, while date keeps the raw value; status,
 * isSuccessfullyClosed and dateCreated may be null.
 */
class InternalTicketUi(
    val id: Long,
    val status: Status?,
    val isSuccessfullyClosed: Boolean?,
    val dateCreated: String?,
    private val specialistId: Long?,
    val specialistName: String?,
    val type: TicketName?,
    private val date: Date?
)

fun ChildTicket.toInternalTicketUi(specialist: Specialist?, resourceManager: ResourceManager) =
    InternalTicketUi(
        id = id,
        status = status,
        isSuccessfullyClosed = isSuccessfullyClosed,
        dateCreated = getFormattedDate(dateCreated, resourceManager),
        specialistId = specialistId,
        specialistName = getTicketSpecialistFio(specialistId, resourceManager, specialist),
        type = type,
        date = dateCreated
    )

/**
 * Buy children always get the type LAWYER, and the sell mapper below does the same.
 */
fun TicketChildBuy.toInternalTicketUi(specialist: Specialist?, resourceManager: ResourceManager) =
    InternalTicketUi(
        id = id,
        status = status,
        isSuccessfullyClosed = isSuccessfullyClosed,
        dateCreated = getFormattedDate(dateCreated, resourceManager),
        specialistId = specialistId,
        specialistName = getTicketSpecialistFio(specialistId, resourceManager, specialist),
        type = TicketName.LAWYER,
        date = dateCreated
    )

fun TicketChildSell.toInternalTicketUi(specialist: Specialist?, resourceManager: ResourceManager) =
    InternalTicketUi(
        id = id,
        status = status,
        isSuccessfullyClosed = isSuccessfullyClosed,
        dateCreated = getFormattedDate(dateCreated, resourceManager),
        specialistId = specialistId,
        specialistName = getTicketSpecialistFio(specialistId, resourceManager, specialist),
        type = TicketName.LAWYER,
        date = dateCreated
    )

fun Ticket.getInternalTicketsList(
    specialistInteractor: SpecialistInteractor,
    resourceManager: ResourceManager
): Single<List<InternalTicketUi>> {
    // Ids are gathered from all three lists without removing duplicates. Children with no
    // specialist add nothing, so getByIds may receive an empty list.
    val specialistIds = mutableListOf<Long>().apply {
        addAll(childTickets.mapNotNull { it.specialistId })
        addAll(childSellList.mapNotNull { it.specialistId })
        addAll(childBuyList.mapNotNull { it.specialistId })
    }

    // Inside map, it is the list of loaded specialists. Each child takes the first specialist with
    // its specialistId, or null if none was returned.
    return specialistInteractor.getByIds(specialistIds)
        .map {
            // Sorting goes through a wrapper that holds a non-null date. sortedByDescending is
            // stable, so children with equal dates keep the order ordinary, then sell, then buy.
            val tickets = mutableListOf<InternalTicket>().apply {
                addAll(childTickets.map { ticket ->
                    InternalTicket(
                        date = ticket.dateCreated,
                        ticketUi = ticket.toInternalTicketUi(
                            specialist = it.find { specialist -> specialist.id == ticket.specialistId },
                            resourceManager = resourceManager
                        )
                    )
                })
                // A sell or buy child with no creation date is sorted as if it were created now,
                // which usually puts it near the top, yet its row still shows no date.
                addAll(childSellList.map { sell ->
                    InternalTicket(
                        date = sell.dateCreated ?: Date(),
                        ticketUi = sell.toInternalTicketUi(
                            specialist = it.find { specialist -> specialist.id == sell.specialistId },
                            resourceManager = resourceManager
                        )
                    )
                })
                addAll(childBuyList.map { buy ->
                    InternalTicket(
                        date = buy.dateCreated ?: Date(),
                        ticketUi = buy.toInternalTicketUi(
                            specialist = it.find { specialist -> specialist.id == buy.specialistId },
                            resourceManager = resourceManager
                        )
                    )
                })
            }.sortedByDescending { internalTicket -> internalTicket.date }
            mutableListOf<InternalTicketUi>().apply {
                addAll(tickets.map { ticket -> ticket.ticketUi })
            }
        }
}

private fun getTicketSpecialistFio(
    specialistId: Long?,
    resourceManager: ResourceManager,
    specialist: Specialist?
): String {
    // A null id gives the no-specialist text. An id whose specialist was not loaded gives the
    // inactive-user text.
    return if (specialistId != null) {
        specialist?.fio ?: resourceManager.getString(R.string.tickets_user_is_not_active)
    } else {
        resourceManager.getString(R.string.shared_no_specialist)
    }
}

private fun getFormattedDate(date: Date?, resourceManager: ResourceManager): String? {
    return if (date != null) {
        // A null date gives null rather than text. Otherwise each call makes a new converter,
        // which formats the date with SIMPLE_DAY.
        val converter = FastDateConverter(resourceManager)

        converter.convert(date, DateFormatVariables.SIMPLE_DAY)
    } else {
        null
    }
}
