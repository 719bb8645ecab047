/*
 * Holds the immutable first-stage state of the commercial object form and implements
 * CreateObjectUi. Its defaults describe an empty sell form: ticketType is SELL, isCommercialLand
 * and separateEntrance are false, and every other property is null. Floor counts are Int, while
 * house, room, plot and cadastral numbers are kept as String.
 */
package com.quararo.ticketsries.createobject.commercial.ui

import com.core.models.space.mnemonics.objects.BusinessType
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

data class CommercialFirstStageUi(
    val ticketType: TicketType = TicketType.SELL,
    val estateType: ObjectType? = null,
    val isCommercialLand: Boolean = false,
    val address: String? = null,
    val businessType: BusinessType? = null,

    val houseNumber: String? = null,
    val numberRoom: String? = null,
    val plotNumber: String? = null,
    val cadastralNumber: String? = null,
    val placement: Placement? = null,
    val line: Line? = null,
    val numFloors: Int? = null,
    val floor: Int? = null,
    val separateEntrance: Boolean = false

) : CreateObjectUi
