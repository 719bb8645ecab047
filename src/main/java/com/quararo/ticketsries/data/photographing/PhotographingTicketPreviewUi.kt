/*
 * Carries the short form made by PhotographingTicket.toPreviewUi.
 */
package com.quararo.ticketsries.data.photographing

data class PhotographingTicketPreviewUi(
	val id: Long,
	val clientFio: String?,
	val time: String?,
	val address: String,
)
