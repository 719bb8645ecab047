/*
 * Display state for the ticket preview. Every field has a default, and toPreviewUi leaves both
 * flags false.
 */
package com.quararo.ticketsries.data.outlined

data class OutlinedTicketPreviewUi(
    val id: Long? = null,
    val dateCreated: String? = null,
    val status: String? = null,
    val specialistName: String? = null,
    val isShowTicketCreate: Boolean = false,
    val isEnabled: Boolean = false
)
