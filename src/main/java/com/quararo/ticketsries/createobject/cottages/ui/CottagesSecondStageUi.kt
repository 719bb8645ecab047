/*
 * Holds the second-stage cottage form values, all defaulted, so an instance built with no
 * arguments means selling with nothing entered.
 */
package com.quararo.ticketsries.createobject.cottages.ui

import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * price, areaLand, houseArea and priceHint are nullable Strings, so they hold text rather than
 * parsed numbers. ticketType and isLandCottages repeat same-named first-stage fields.
 */
internal data class CottagesSecondStageUi (
    val price: String? = null,
    val areaLand: String? = null,
    val houseArea: String? = null,
    val ticketType: TicketType = TicketType.SELL,
    val priceHint: String? = null,
    val isLandCottages: Boolean = false,
    val isElaborated: Boolean = false,
    val survey: Survey? = null,
    val gas: Gas? = null,
    val powerSupply: Electricity? = null,
    val heating: Heating? = null,
    val sewerageType: Sewerage? = null,
) : CreateObjectUi
