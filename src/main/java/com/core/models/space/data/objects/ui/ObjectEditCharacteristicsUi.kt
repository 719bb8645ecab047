/*
 * Immutable snapshot of an object's editable characteristics for the edit screen. As a data class
 * it gets value equality and copy, so a changed state is a new instance made with copy.
 */
package com.core.models.space.data.objects.ui

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.estate.description.DescriptionGenerationAttempts
import com.core.models.space.data.objects.`object`.Reason
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType

/**
 * Nullable description, area, date and reason fields may be absent, while type, status, price,
 * ticketType, currency, availableStatuses and generationAttempts must always be set.
 */
data class ObjectEditCharacteristicsUi(
    val type: ObjectType,
    val status: TicketStatus,
    val price: Long,
    val description: String?,
    val realtorDescription: String?,
    val selfDescription: String?,
    val area: Float?,
    val houseArea: Float?,
    val landArea: Float?,
    val ticketType: TicketType,
    val dateDefer: String?,
    val deferringReason: Reason?,
    val cancelReason: Reason?,
    val currency: CommonCurrency,
    val availableStatuses: List<TicketStatus>,
    val generationAttempts: DescriptionGenerationAttempts,
)
