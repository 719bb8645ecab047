/*
 * Immutable snapshot of the third stage of creating a flat listing, typed as CreateObjectUi.
 */
package com.quararo.ticketsries.createobject.flats.ui

import com.core.models.space.mnemonics.objects.PaymentPeriod
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * Every parameter has a default, so FlatsThirdStageUi() gives a SELL ticket with null texts, no
 * payment period and all switches false.
 */
data class FlatsThirdStageUi(
    val ticketType: TicketType = TicketType.SELL,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val isEvaluatedObject: Boolean = false,
    val periodPay: PaymentPeriod? = null,
    val hasCountersPay: Boolean = false,
    val hasUtilityBill: Boolean = false,
    val onShortTime: Boolean = false
) : CreateObjectUi
