/*
 * Groups a client's duplicate tickets; ticketsUi may be null.
 */
package com.veltario.uikit.cardRequest

data class DuplicateClientUI(
    val id: Long,
    val clientName: String,
    val count: Int,
    val ticketsUi: List<DuplicateTicketUI>?
)
