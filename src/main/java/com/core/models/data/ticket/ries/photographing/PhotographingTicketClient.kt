/*
 * Holds a client's FIO together with the UUID strings of their phones.
 */
package com.core.models.data.ticket.ries.photographing

import com.core.models.data.common.FIO

class PhotographingTicketClient(
    val fio: FIO,
    val phonesUuid: List<String>
)
