/*
 * Holds the first-stage cottage form values in read-only properties, all defaulted. An instance
 * built with no arguments is a selling ticket with nothing filled in.
 */
package com.quararo.ticketsries.createobject.cottages.ui

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.walls.Wall
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * flatNumber, numFloors and numRooms are nullable Ints, while the other identifiers are nullable
 * Strings.
 */
internal data class CottagesFirstStageUi(
    val ticketType: TicketType = TicketType.SELL,
    val isLandCottages: Boolean = false,
    val estateType: ObjectType? = null,
    val address: String? = null,
    val houseNumber: String? = null,
    val plotNumber: String? = null,
    val flatNumber: Int? = null,
    val cadastralNumber: String? = null,
    val numFloors: Int? = null,
    val numRooms: Int? = null,
    val repair: Repair? = null,
    val wall: Wall? = null,
) : CreateObjectUi
