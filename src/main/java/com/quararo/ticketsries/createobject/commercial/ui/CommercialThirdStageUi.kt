/*
 * Immutable CreateObjectUi snapshot of the form values in the third stage of creating a commercial
 * object.
 */
package com.quararo.ticketsries.createobject.commercial.ui

import com.core.models.space.mnemonics.objects.PaymentPeriod
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * Defaults give an empty sell form with null texts and period and false flags; since all fields
 * are val, updates go through copy.
 */
data class CommercialThirdStageUi(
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
