/*
 * View state from TicketStatus.toUi; statusId is private and cannot be read.
 */
package com.quararo.ticketsries.data.remuneration.ticketstatus

data class TicketStatusUi(
    private val statusId: Int?,
    val statusName: String?,
    val commission: String,
    val showCreateButton: Boolean,
    val needHideStatusBlock: Boolean
)
