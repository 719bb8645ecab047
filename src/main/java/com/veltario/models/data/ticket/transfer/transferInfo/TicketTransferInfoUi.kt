/*
 * Display model produced by TicketTransferInfo.toUi, holding preformatted date strings and the
 * transfer type enum. newResponsible and a person's photo are private, so other code cannot read
 * them.
 */
package com.veltario.models.data.ticket.transfer.transferInfo

import com.core.models.space.mnemonics.ticket.TransmissionType

data class TicketTransferInfoUi (
    val previousResponsible: ResponsibleUi,
    private val newResponsible: ResponsibleUi,
    val percentOfCost: Long?,
    val transferType: TransmissionType,
    val transferDateStart: String?,
    val transferDateStop: String?,
    val createdAt: String?
) {
    data class ResponsibleUi(
        val id: Long,
        val fullName: String,
        private val photo: String?
    )
}
