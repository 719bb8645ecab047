package com.core.models.data.ticket.ries.evaluation

import com.core.models.data.bank.Bank
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.models.mnemonics.ticket.Replanning

/**
 * Any property may be null when its source value was absent or, for numbers, could not be parsed.
 * clientName, objectType, propertyType, the three phones and evaluatorId are private, so outside
 * code can read only the public fields.
 */
class EvaluationTicket(
    val subType: EvaluationTicketType?,
    private val clientName: String?,
    private val objectType: String?,
    val objectId: Long?,
    private val propertyType: PropertyType?,
    val replanning: Replanning?,
    val desiredCost: Long?,
    val mortgageAmount: Long?,
    val contractAmount: Long?,
    val overstatement: Overstatement?,
    val bank: Bank?,
    private val mainPhone: String?,
    private val photoPhone: String?,
    private val additionalPhone: String?,
    private val evaluatorId: Long?,
    val reportCost: Long?
)
