package com.veltario.models.data.ticket.filter.client

/**
 * fullName is non-null here, so a response without it cannot be converted.
 */
data class Client(val id: Long, val fullName: String)
