/*
 * Minimal ticket record by id; fio and realtorId may be null.
 */
package com.veltario.models.data.ticket

data class ShortTicket(
    val id: Long,
    val fio: String?,
    val realtorId: Long? = null
)
