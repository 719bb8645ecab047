/*
 * Holds the values entered for a new evaluation ticket and flattens them into the generic
 * CreateRiesTicketRequest, which is what a CreateRiesTicket returns from toRequest. Numeric ids
 * and amounts become decimal strings, the mnemonic enums become their keys, and the bank becomes
 * its id.
 */
package com.quararo.ticketsries.data.internal.evaluation

import com.core.models.data.bank.Bank
import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.create.CreateRiesTicketRequest
import com.core.models.data.ticket.ries.evaluation.EvaluationResponse
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.models.mnemonics.ticket.Replanning

data class CreateEvaluationTicket(
    private val typeId: Long,
    private val source: String,
    private val advancedSource: String,
    private val parentId: Long,
    private val objectId: Long,
    private val subType: EvaluationTicketType,
    private val clientName: String,
    private val objectType: String,
    private val propertyType: PropertyType,
    private val replanning: Replanning,
    private val desiredCost: Long,
    private val mortgageAmount: Long?,
    private val contractAmount: Long,
    private val overstatement: Overstatement,
    private val bank: Bank,
    private val mainPhone: String,
    private val photoPhone: String,
    private val additionalPhone: String?
) : CreateRiesTicket() {
    /**
     * Builds a new request on each call. Only mortgageAmount and additionalPhone can pass null
     * through; every other field is converted from a non-null value.
     */
    override fun toRequest(): CreateRiesTicketRequest {
        // EvaluationResponse gets positional arguments, so they must follow its constructor order,
        // not the field order here: desiredCost comes before replanning and the eleventh argument
        // is null. For example, a desiredCost of 5000000 is sent as "5000000".
        return CreateRiesTicketRequest(
            typeId = typeId.toString(),
            source = source,
            advancedSource = advancedSource,
            objectId = objectId.toString(),
            parentId = parentId.toString(),
            evaluation = EvaluationResponse(
                subType.key,
                clientName,
                objectType,
                propertyType.key,
                desiredCost.toString(),
                replanning.key,
                mortgageAmount?.toString(),
                contractAmount.toString(),
                overstatement.key,
                bank.id.toString(),
                null,
                mainPhone,
                photoPhone,
                additionalPhone
            )
        )
    }
}
