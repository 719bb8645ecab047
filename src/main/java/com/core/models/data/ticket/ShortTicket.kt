/*
 * Pairs a ticket id with a nullable fio string.
 */
package com.core.models.data.ticket

data class ShortTicket(
    val id: Long,
    val fio: String?
)
