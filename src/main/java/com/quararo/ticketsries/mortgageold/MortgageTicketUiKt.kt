/*
 * Turns a Ticket and its bank programs into display models for the mortgage screen. Matrix-deal
 * programs are left out of the credit parameters, and the first one becomes a separate deal block.
 * Both are priced in the city's currency. Single programs become bank cards through a
 * BankProgramMapper.
 */
package com.quararo.ticketsries.mortgageold

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.models.data.ticket.getExtendedStatusForClosed
import com.core.models.data.ticket.ries.TicketProgram
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.R
import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus
import com.quararo.mortgageui.ticket.bankprogramold.TicketBankProgramUi
import com.quararo.ticketsries.data.ticket.ParentTicketPreviewUi
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.toCreditParams
import com.quararo.ticketsries.data.ticket.toSberMatrixDealUi

fun Ticket.toMortgageTicketUi(resourceManager: ResourceManager, currencyInteractor: CurrencyInteractor, specialist: SpecialistPreviewUi? = null): MortgageTicketUi {
    // Without a cityId the symbol is an empty string.
    val cityCurrencySymbol = cityId?.let { currencyInteractor.getByCityId(cityId.toLong()).symbol } ?: ""

    return MortgageTicketUi(
        creditParams = programs
            ?.filterNot { it.isMatrixDeal }
            ?.toCreditParams(resourceManager, cityCurrencySymbol),
        currentStage = getCurrentMortgageStage(resourceManager),
        notes = notes,
        status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
        parentTicket = parentId?.takeIf { it != 0L }
            ?.let { id ->
                parentTypeId?.let {
                    // A parent preview is built only when parentId is present and non-zero and
                    // parentTypeId is present. Its type label is the string resource TicketName
                    // gives for that id.
                    ParentTicketPreviewUi(
                        id = id,
                        type = resourceManager.getString(TicketName.get(it.toLong()).stringRes),
                    )
                }
            },
        specialist = specialist,
        matrixDealUi = programs
            ?.find { it.isMatrixDeal }
            ?.toSberMatrixDealUi(resourceManager, cityCurrencySymbol)
    )
}

/**
 * Counts programs per CreditStatus in enum order and joins only nonzero statuses as "label
 * (count)". For example, two programs in one status and none elsewhere yield that label plus "
 * (2)". Null programs give null, and no matches give an empty string.
 */
fun Ticket.getCurrentMortgageStage(resourceManager: ResourceManager): String? =
    programs?.let { programs ->
        CreditStatus.values().map { status ->
            programs.filter { it.status.equals(status.key) }.count().let { count ->
                resourceManager.getString(status.stringRes).let { if (count > 0) "$it ($count)" else String.empty() }
            }
        }.filterNot { it.isEmpty() }.joinToString(", ")
    }

fun TicketProgram.toTicketBankProgramUi(resources: ResourceManager, currencySymbol: String?): TicketBankProgramUi {
    val mapper = BankProgramMapper(resources, currencySymbol.orEmpty())
    // The rate uses approvedPercent when the mapper reports the status approved, else percent. The
    // round bank image is preferred over bankImage.
    return TicketBankProgramUi(
        bankLogo = mapper.getVeltarioImage(bankImageRoundUri ?: bankImage),
        bankLogoSvgBackground = headerColor,
        bankName = bankName,
        dateApproved = mapper.getDate(resources, R.string.shared_approve_date, dateApproved),
        dateEndApproved = mapper.getDate(resources, R.string.shared_expiring_date, dateEndApproved),
        programText = programText,
        bankRate = mapper.getRate(if (mapper.isStatusApproved(status)) approvedPercent else percent),
        status = mapper.getStatus(status),
        isActive = isActive,
        comment = getCommentFromBroker(),
        listCondition = mapper.generateListCondition(this)
    )
}

/**
 * Returns the comment field matching the program's status, and both refusal statuses share
 * refuseComment. A deal or unknown status gives null, and blank text also becomes null.
 */
fun TicketProgram.getCommentFromBroker(): String? {
    return when (this.status) {
        CreditStatus.DEAL.key -> null
        CreditStatus.APPROVED.key -> this.approvedComment
        CreditStatus.REWORK.key -> this.reworkComment
        CreditStatus.NO_APPROVED.key -> this.noapprovedComment
        CreditStatus.REFUSE_DEAL.key -> this.refuseComment
        CreditStatus.REFUSE_CLIENT.key -> this.refuseComment
        else -> null
    }.takeIf { !it.isNullOrBlank() }
}
