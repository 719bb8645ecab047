/*
 * Display-ready group holding the name, the rendered ticket rows and whether this group is the
 * selected one.
 */
package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.veltario.uikit.catalog.CatalogTicketUi

data class DuplicatesTicketsUi(
    val id: Long,
    val fio: String?,
    val ticketsUi: List<CatalogTicketUi>,
    val isSelected: Boolean
)
