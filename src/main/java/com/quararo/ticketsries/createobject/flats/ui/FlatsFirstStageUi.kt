/*
 * Holds the first-stage flat form state, defaulting to a FLAT sold (SELL) with every location
 * field empty until the user fills it in.
 */
package com.quararo.ticketsries.createobject.flats.ui

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

data class FlatsFirstStageUi(
    val estateType: ObjectType? = ObjectType.FLAT,
    val ticketType: TicketType = TicketType.SELL,
    val address: String? = null,
    val houseNumber: String? = null,
    val flatNumber: Int? = null,
    val flatOnFloor: String? = null,
    val entranceNumber: Int? = null,
) : CreateObjectUi
