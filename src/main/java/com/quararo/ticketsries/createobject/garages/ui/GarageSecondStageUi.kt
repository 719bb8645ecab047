/*
 * Holds the garage form's second-stage state as a CreateObjectUi. Price, price hint and area are
 * nullable strings, the build year is an Int, the dimensions are Floats, and services is a
 * non-null list.
 */
package com.quararo.ticketsries.createobject.garages.ui

import com.core.models.space.mnemonics.objects.TerritoryStuffing
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.walls.Wall
import com.quararo.ticketsries.createobject.CreateObjectUi

internal data class GarageSecondStageUi(
    val ticketType: TicketType,
    val wall: Wall?,
    val price: String?,
    val buildYear: Int?,
    val priceHint: String?,
    val area: String?,
    val length: Float?,
    val width: Float?,
    val height: Float?,
    val services: List<TerritoryStuffing>,
    val isCarSpace: Boolean,
) : CreateObjectUi
