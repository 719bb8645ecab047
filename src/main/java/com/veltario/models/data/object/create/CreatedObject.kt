package com.veltario.models.data.`object`.create

import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck

/**
 * status stays a raw number, while each double's status is mapped to TicketStatus.
 */
class CreatedObject(
    private val ticketId: Long,
    val objectId: Long,
    val actionType: ActionWithObjectAfterCheck,
    val doubles: List<FullDoubleObject>,
    val status: Long
)
