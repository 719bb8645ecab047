/*
 * Holds the input for a new lawyer ticket and flattens it into a CreateLawyerTicketRequest made
 * mostly of string fields. toRequest reads each nullable field and converts it with three helpers:
 * Boolean?.toRequest turns flags into "1", "0" or null, toRightSum cleans amount strings, and the
 * document list becomes a map from id to names. Each payment section of actualCost adds its
 * amounts, banks and types only when that section's isSelect is true. Otherwise those fields stay
 * null, while the section's flag field still reports "0" or null.
 */
package com.quararo.ticketsries.data.internal.lawyer.create

import com.core.models.data.ticket.ries.actualcost.actualdata.ActualCostData
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.CreditState
import com.core.models.data.ticket.ries.actualcost.actualdata.own.OwnFundsState
import com.core.models.data.ticket.ries.agency.TicketAgency
import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.time.Time
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesInfo
import java.util.Date
import kotlin.text.toLongOrNull

/**
 * Every field has a default, so an instance can be built from a partly filled form and copied as
 * fields change.
 */
data class CreateLawyerTicket(
    val buyerTicketId: Long? = null,
    val sellerTicketId: Long? = null,
    val agency: TicketAgency? = null,
    val documentsIds: List<Long> = emptyList(),
    val templateNames: List<LawyerTicketDocument> = emptyList(),
    val cityId: Long? = null,
    val date: Date? = null,
    val time: Time? = null,
    val clientId: Long? = null,
    val sendOnEmail: Boolean = false,
    val onlineDeposit: Boolean = false,
    val actualCost: ActualCostData? = null,
    val comment: String? = null,
    val determineShares: SharesInfo? = null,
    val dealDate: String? = null,
    val sellDealDate: String? = null,
    val buyDealDate: String? = null,
    val buyerObjectId: Long? = null, /* Для ид объекта недвижимости покупателя */
    val sellerObjectId: Long? = null/* Для ид объекта недвижимости продавца */
) {

    fun toRequest(): CreateLawyerTicketRequest {
        // A null actualCost or a null flag counts as false. This one flag decides whether both
        // sellerObjectId and markTicket are sent.
        val isAppraisal = actualCost?.applyForPropertyAppraisal == true
        // sendOnEmail and onlineDeposit send "1" or null and never "0", unlike the flags that go
        // through Boolean?.toRequest. Most sums use takeIf on isSelect before conversion. youngSum
        // converts first and then drops the result unless selected, which gives the same output.
        return CreateLawyerTicketRequest(
            buyTicketId = buyerTicketId?.toString(),
            sellTicketId = sellerTicketId?.toString(),
            documentIds = documentsIds.joinToString(),
            templateNames = templateNames.toRequest(),
            cityId = cityId.toString(),
            comment = comment?.takeIf { it.isNotBlank() },
            sendOnEmail = if (sendOnEmail) "1" else null,
            onlineDeposit = if (onlineDeposit) "1" else null,
            readyDate = date.convertBySDF("yyyy-MM-dd") + " " + time?.formattedHour + ":" + time?.formattedMinute,
            dealDate = dealDate,
            sellDealDate = sellDealDate,
            buyDealDate = buyDealDate,
            sellerObjectId = if (isAppraisal) sellerObjectId else null, /*на сделку с покупателем передается ид объекта продавца*/
            markTicket = if (isAppraisal) MarkTicket(actualCost?.requiredCost?.value) else null,
            otherAgencyId = agency?.id?.toString(),
            otherAgencyName = agency?.name,
            clientId = clientId?.toString(),
            actualCost = actualCost?.totalPrice,
            partType = determineShares?.type?.requestValue,
            clientFreeHouseDay = determineShares?.daysCount.orZero().toString(),
            noSellersMortgage = determineShares?.isMortgageFavorSellers.toRequest(),
            registeringIntoObject = determineShares?.isRegisteredObjectSale.toRequest(),
            takenOnAdvance = determineShares?.sum?.takeIf { it.isNotEmpty() },
            deposit = actualCost?.depositData?.isSelect.toRequest(),
            depositSum = actualCost?.depositData?.takeIf { it.isSelect }?.value.toRightSum(),
            prepayment = actualCost?.prepaidData?.isSelect.toRequest(),
            prepaymentSum = actualCost?.prepaidData?.takeIf { it.isSelect }?.value.toRightSum(),
            youngFamily = actualCost?.youngFamily?.isSelect.toRequest(),
            youngSum = actualCost?.youngFamily?.value.toRightSum()
                .takeIf { actualCost?.youngFamily?.isSelect == true },
            military = actualCost?.militaryMortgage?.isSelect.toRequest(),
            militarySum = actualCost?.militaryMortgage?.takeIf { it.isSelect }?.value.toRightSum(),
            wow = actualCost?.wwii?.isSelect.toRequest(),
            wowSum = actualCost?.wwii?.takeIf { it.isSelect }?.value.toRightSum(),
            maternalCapital = actualCost?.maternalCapital?.isSelect.toRequest(),
            maternalCapitalSum = actualCost?.maternalCapital?.takeIf { it.isSelect }?.value.toRightSum(),
            maternalType = actualCost?.maternalCapital?.takeIf { it.isSelect }?.type?.requestValue,
            budget = actualCost?.budgetFunds?.isSelect.toRequest(),
            budgetLoanSum = actualCost?.budgetFunds?.takeIf { it.isSelect }?.loanAmount.toRightSum(),
            budgetPaySum = actualCost?.budgetFunds?.takeIf { it.isSelect }?.paymentAmount.toRightSum(),
            ownFunds = actualCost?.ownData?.isSelect.toRequest(),
            ownSum = actualCost?.ownData.let { ownData ->
                if (ownData?.isSelect == true) {
                    // The single value is sent only when both document flags are exactly false. If
                    // either flag is true or null, the parts are added instead.
                    if (ownData.isMainDocSelect == false && ownData.isPreDocSelect == false) {
                        ownData.value.toRightSum()
                    } else {
                        // For example, value "1 000" and amountBeforeSigning "500" with the other
                        // parts empty give 1000 + 500 = 1500, which is sent as "1500". If every
                        // part is empty, the sum is 0, and "0" becomes null in toRightSum.
                        val list = mutableListOf<Long>()
                        // Empty strings are skipped. A part that does not parse as a number after
                        // trimSpaces adds 0 through toPriceLong rather than failing.
                        ownData.value?.let { if (it.isNotEmpty()) list.add(it.toPriceLong()) }
                        ownData.amountBeforeSigning?.let { if (it.isNotEmpty()) list.add(it.toPriceLong()) }
                        ownData.amountAfterRegistration?.let { if (it.isNotEmpty()) list.add(it.toPriceLong()) }
                        ownData.amountDaySigning?.let { if (it.isNotEmpty()) list.add(it.toPriceLong()) }
                        list.sum().toString().toRightSum()
                    }
                } else {
                    // When own funds are not selected, no sum is sent, even if values were entered
                    // earlier.
                    null
                }
            },
            subSS = actualCost?.ownData.let { if (it?.isSelect == true) it.addition?.requestValue else null },
            ssCellBank = (actualCost?.ownData?.takeIf { it.isSelect }?.addition as? OwnFundsState.SafeDepositBox)?.bankId,
            ssAccreditivBank = (actualCost?.ownData?.takeIf { it.isSelect }?.addition as? OwnFundsState.LetterCredit)?.bankId,
            credit = actualCost?.creditData?.isSelect.toRequest(),
            creditSum = actualCost?.creditData?.takeIf { it.isSelect }?.value.toRightSum(),
            creditBank = actualCost?.creditData.let { if (it?.isSelect == true) it.bankId else null },
            creditType = actualCost?.creditData.let { if (it?.isSelect == true) it.addition?.requestValue else null },
            creditCellBank = (actualCost?.creditData?.takeIf { it.isSelect }?.addition as? CreditState.BoxingDeposit)?.bankId,
            creditAccreditivBank = (actualCost?.creditData?.takeIf { it.isSelect }?.addition as? CreditState.CreditLetter)?.bankId,
            creditWhoPay = when (val addition = actualCost?.creditData?.addition) {
                is CreditState.CreditLetter -> addition.consumptionType?.requestValue
                is CreditState.BoxingDeposit -> addition.consumptionType?.requestValue
                else -> null
            }.takeIf { actualCost?.creditData?.isSelect == true },
            returnDeposit = actualCost?.creditData?.takeIf { it.isSelect }?.isDepositReturn.toRequest()
        )
    }

    /**
     * Returns null for null, an empty string or exactly "0", so the request omits zero amounts.
     * The checks run on the raw string, before trimSpaces is applied to the returned value.
     */
    private fun String?.toRightSum(): String? {
        return if (this != String.empty() && this != null && this != "0") this.trimSpaces() else null
    }

    /**
     * toLongOrNull returns null for text that is not a number or is too large for a Long, and
     * orZero turns that into 0, so this never throws.
     */
    private fun String.toPriceLong(): Long {
        return this.trimSpaces().toLongOrNull().orZero()
    }

    /**
     * Keeps three states apart: true becomes "1", false becomes "0", and an unknown or missing
     * flag becomes null, so the field is left out.
     */
    private fun Boolean?.toRequest(): String? {
        return when (this) {
            true -> "1"
            false -> "0"
            else -> null
        }
    }

    /**
     * Documents with a null id are dropped. If two documents share an id, associate keeps the last
     * one. A null advanced list maps to an empty name list.
     */
    private fun List<LawyerTicketDocument>.toRequest(): Map<Long, List<String>> =
        filter { it.id != null }.associate { it.id!! to (it.advanced?.map { it.name } ?: emptyList()) }
}
