/*
 * Domain group made of one client's duplicate tickets, converted into a UI model for a selectable
 * list.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R

data class DuplicatesTickets(
    private val id: Long,
    private val fio: String?,
    private val tickets: List<TicketsDuplicates>
) {
    /**
     * A null or blank fio becomes the tickets_empty_fio text. Each ticket is mapped through its
     * own toUi, and the group is marked selected only when its id equals selectedId.
     */
    fun toUi(resourceManager: ResourceManager, selectedId: Long): DuplicatesTicketsUi {
        return DuplicatesTicketsUi(
            id = id,
            fio = fio.takeIf { !it.isNullOrBlank() } ?: resourceManager.getString(R.string.tickets_empty_fio),
            ticketsUi = tickets.map { it.toUi(resourceManager) },
            isSelected = id == selectedId
        )
    }
}
