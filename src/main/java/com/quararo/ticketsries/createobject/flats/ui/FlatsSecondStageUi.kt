/*
 * Holds the second-stage flat form state. Numeric inputs such as price, area and floor are kept as
 * raw strings, single choices are nullable, and multi-choice selections are lists that default to
 * empty. Like the first stage, it implements CreateObjectUi.
 */
package com.quararo.ticketsries.createobject.flats.ui

import com.core.models.space.mnemonics.objects.Appliances
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.BathroomType
import com.core.models.space.mnemonics.objects.ConnectedServices
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.walls.Wall
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * ticketType is stored separately from FlatsFirstStageUi's field and defaults to SELL on its own.
 * priceHint sits beside price as a separate string, and a null wall, repair or balcony means
 * nothing has been chosen yet.
 */
data class FlatsSecondStageUi(
    val wall: Wall? = null,
    val floorsCount: String? = null,
    val ticketType: TicketType = TicketType.SELL,
    val price: String? = null,
    val priceHint: String? = null,
    val roomsCount: String? = null,
    val layout: StudioType? = null,
    val area: String? = null,
    val floor: String? = null,
    val repair: Repair? = null,
    val bathroomTypes: List<BathroomType> = listOf(),
    val connectedServices: List<ConnectedServices> = listOf(),
    val appliances: List<Appliances> = listOf(),
    val staffing: List<Staffing> = listOf(),
    val livingArea: String? = null,
    val kitchenArea: String? = null,
    val balcony: Balcony? = null
) : CreateObjectUi
