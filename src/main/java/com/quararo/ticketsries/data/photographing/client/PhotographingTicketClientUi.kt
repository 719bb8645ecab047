/*
 * Holds a client's name text and an optional phone identifier for display.
 */
package com.quararo.ticketsries.data.photographing.client

data class PhotographingTicketClientUi(
    val fio: String,
    val uuid: String?,
)
