/*
 * Holds the garage form's first-stage state as a CreateObjectUi. Only ticketType and isCarSpace
 * are required; the estate type, address parts, numbers and placement may be null.
 */
package com.quararo.ticketsries.createobject.garages.ui

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.PlacementGarage
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

internal data class GarageFirstStageUi(
    val estateType: ObjectType?,
    val ticketType: TicketType,
    val address: String?,
    val houseNumber: String?,
    val boxNumber: String?,
    val cadastralNumber: String?,
    val placementGarage: PlacementGarage?,
    val isCarSpace: Boolean,
) : CreateObjectUi
