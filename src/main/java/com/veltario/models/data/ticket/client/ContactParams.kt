/*
 * One contact entry pairing a numeric id with its string value.
 */
package com.veltario.models.data.ticket.client

data class ContactParams(
    val id: Long,
    val value: String
)
