/*
 * Immutable form state for creating an object, exposed as a CreateObjectUi; since all properties
 * are val, updates need copy().
 */
package com.quararo.ticketsries.createobject.garages.ui

import com.core.models.space.mnemonics.objects.PaymentPeriod
import com.core.models.space.mnemonics.ticket.TicketType
import com.quararo.ticketsries.createobject.CreateObjectUi

/**
 * The defaults give a sell ticket with null texts and payment period and every flag false.
 */
data class GarageThirdStageUi(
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
