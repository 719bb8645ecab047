package com.veltario.models.data.chatticket

/**
 * Nullable ids were absent or non-numeric in the response; clientId stays private.
 */
data class ChatTicket(
    val staffId: Long,
    val cityId: Long,
    private val clientId: Long?,
    val lkId: Long?,
    val typeId: Long,
    val subTicketsStaffIds: List<Long>
)
