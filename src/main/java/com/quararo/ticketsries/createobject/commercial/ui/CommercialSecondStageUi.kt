/*
 * Holds the immutable second-stage state of the commercial object form and implements
 * CreateObjectUi. The defaults are SELL and false for isCommercialLand, and null elsewhere. floor
 * is an Int, while floorsCount, price, the areas and ceilingHeight are kept as String.
 */
package com.quararo.ticketsries.createobject.commercial.ui

import com.core.models.space.mnemonics.objects.Ceiling
import com.core.models.space.mnemonics.objects.Flooring
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

data class CommercialSecondStageUi(
    val floorsCount: String? = null,
    val ticketType: TicketType = TicketType.SELL,
    val price: String? = null,
    val priceHint: String? = null,
    val isCommercialLand: Boolean = false,
    val area: String? = null,
    val areaLand: String? = null,
    val floor: Int? = null,
    val flooring: Flooring? = null,
    val ceiling: Ceiling? = null,
    val ceilingHeight: String? = null

) : CreateObjectUi
