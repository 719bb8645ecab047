/*
 * Holds the cottage third-stage form as an immutable CreateObjectUi value: by default it is a SELL
 * ticket with null texts and period and all flags false, and as a data class it compares by value.
 */
package com.quararo.ticketsries.createobject.cottages.ui

import com.core.models.space.mnemonics.objects.PaymentPeriod
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

data class CottagesThirdStageUi(
    val ticketType: TicketType = TicketType.SELL,
    val description: String? = null,
    val selfNote: String? = null,
    val realtorNote: String? = null,
    val isEvaluatedObject: Boolean = false,
    val periodPay: PaymentPeriod? = null,
    val hasCountersPay: Boolean = false,
    val hasUtilityBill: Boolean = false,
    val onShortTime: Boolean = false,
) : CreateObjectUi
