package com.quararo.ticketsries.dataspace.internal.lawyer.create

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.ticket.lawyer.CreateLawyerAdditionalRequest
import com.veltario.models.data.ticket.lawyer.CreateLawyerRequest
import com.veltario.models.data.ticket.lawyer.CreateLawyerValuesRequest
import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocument
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.toPriceLong
import com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus.MaritalStatus

import java.util.Calendar
import java.util.Date

data class CreateLawyerTicket(
    val ticketId: Long,
    val isOtherAgencyState: Boolean = false,
    val documents: List<LawyerTicketDocument>?,
    val readinessDate: Date?,
    val readinessTime: Time?,
    val counterTicketId: Long?,
    val agency: Agency?,
    val actualCost: ActualCostData?,
    val isOnlineContract: Boolean?,
    val marital: MaritalStatus?,
    val commonProperty: Boolean?,
    val sharedOwnership: String?,
    val listThing: String? = null,
    val dateOfContract: Date? = null,
    val replanning: Boolean?,
    val advertising: Boolean?,
    val comments: String?,
) {
    /**
     * Maps the form state onto the create request without checking any field.
     */
    fun toRequest(): CreateLawyerRequest {
        // The calendar starts at the current moment. A null readinessDate keeps today's date, and
        // a null readinessTime keeps the hour and minute from readinessDate or from now. Seconds
        // are never reset, so 14:30 is sent as 14:30:ss, with ss taken from the date or the clock.
        val readinessDateCalendar = Calendar.getInstance().apply {
            readinessDate?.let { time = it }
            readinessTime?.let { set(Calendar.HOUR_OF_DAY, it.hour) }
            readinessTime?.let { set(Calendar.MINUTE, it.minute) }
        }
        // Null documents produce an empty list, never null.
        val files = documents?.map { it.id }.orEmpty()
        // Uses the same pattern as depositDate so both dates reach the request in one format.
        val date = readinessDateCalendar.time.convertBySDF("yyyy-MM-dd HH:mm:ss")
        val counterTicketId = counterTicketId
        val agencyId = agency?.id

        // Every price and id here is null when actualCost is null. Blank shared-ownership and
        // replanning texts are sent as null instead of empty strings.
        val additionalData = CreateLawyerAdditionalRequest(
            priceObject = actualCost?.objectCost?.value?.toPriceLong(),
            ownFund = actualCost?.ownData?.value?.toPriceLong(),
            creditAmount = actualCost?.creditData?.value?.toPriceLong(),
            thisIsAMortgage = actualCost?.ownData?.hasNotEmptyValue,
            afterRegistration = actualCost?.ownData?.amountAfterRegistration?.toPriceLong(),
            prepaidBySigning = actualCost?.ownData?.amountBeforeSigning?.toPriceLong(),
            amountForSigning = actualCost?.ownData?.amountDaySigning?.toPriceLong(),
            amountUnderALetterOfCredit = actualCost?.ownData?.amountCreditLetter?.toPriceLong(),
            amountYouAreStoring = actualCost?.ownData?.amountSafeDeposit?.toPriceLong(),
            amountSafeDeposit = actualCost?.ownData?.amountSecurePayment?.toPriceLong(),
            bankOwnResources = actualCost?.ownData?.bank?.id,
            bankCredit = actualCost?.creditData?.bank?.id,
            typeOfPayment = actualCost?.creditData?.paymentType?.id,
            costGuaranteeForBanks = actualCost?.creditData?.expensesType?.id,
            depositAmount = actualCost?.depositData?.value?.toPriceLong(),
            depositDate = dateOfContract?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            prepaidDeal = actualCost?.prepaidData?.value?.toPriceLong(),
            socialProgramBySberbank = actualCost?.socialProgram?.value?.toPriceLong(),
            maritalMode = marital?.id,
            jointOwnership = commonProperty,
            shareOwnership = sharedOwnership?.takeIf { it.isNotBlank() },
            whatExactlyGoesToTheReplanning = listThing?.takeIf { it.isNotBlank() },
            valueIsInflated = actualCost?.overstatementData?.value?.toPriceLong(),
            valueIsUnderestimated = actualCost?.understatementData?.value?.toPriceLong(),
            replanning = replanning,
            buyerDiscount = actualCost?.buyerDiscount?.id,
            sellerDiscount = actualCost?.sellerDiscount?.id,
            advertising = advertising
        )
        // isDraft is always false, so this request never saves a draft. Blank comments become
        // null.
        val values = CreateLawyerValuesRequest(
            files = files,
            readinessDate = date,
            counterTicketId = counterTicketId,
            processedAgencyId = agencyId,
            additionalData = additionalData,
            isDraft = false,
            comments = comments?.takeIf { it.isNotBlank() }
        )
        return CreateLawyerRequest(values)
    }
}
