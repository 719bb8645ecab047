/*
 * Holds the lawyer-ticket form input and turns it into a CreateLawyerRequest. toRequest builds a
 * formatted readiness timestamp, collects the document ids, maps the cost, marital and ownership
 * data into a CreateLawyerAdditionalRequest, and then wraps everything in a values request.
 */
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
    fun toRequest(): CreateLawyerRequest {
        // The calendar starts at the current moment. With no readinessDate, today's date is used,
        // and without readinessTime the hour and minute come from the date or the current clock.
        // Seconds are never reset. For example, a date at midnight plus a time of 14:30 gives that
        // day at 14:30:00.
        val readinessDateCalendar = Calendar.getInstance().apply {
            readinessDate?.let { time = it }
            // Hour and minute are set separately. Each only replaces its own field, so a time of
            // 9:05 keeps the date's seconds.
            readinessTime?.let { set(Calendar.HOUR_OF_DAY, it.hour) }
            readinessTime?.let { set(Calendar.MINUTE, it.minute) }
        }
        // A null document list becomes an empty list, so the request always carries a list of ids.
        val files = documents?.map { it.id }.orEmpty()
        // The timestamp is sent as text in the "yyyy-MM-dd HH:mm:ss" pattern. The contract date
        // further down uses the same pattern.
        val date = readinessDateCalendar.time.convertBySDF("yyyy-MM-dd HH:mm:ss")
        val counterTicketId = counterTicketId
        val agencyId = agency?.id

        // Each amount goes through toPriceLong and is null if any link of the actualCost chain is
        // null. Banks, payment and expense types, discounts and marital status are sent only as
        // ids. Blank shared-ownership and list texts are sent as null.
        val additionalData = CreateLawyerAdditionalRequest(
            objectCost = actualCost?.objectCost?.value?.toPriceLong(),
            ownValue = actualCost?.ownData?.value?.toPriceLong(),
            creditValue = actualCost?.creditData?.value?.toPriceLong(),
            spellOutSumSS = actualCost?.ownData?.hasNotEmptyValue,
            amountAfterRegistration = actualCost?.ownData?.amountAfterRegistration?.toPriceLong(),
            amountBefore = actualCost?.ownData?.amountBeforeSigning?.toPriceLong(),
            amountInDay = actualCost?.ownData?.amountDaySigning?.toPriceLong(),
            letterOfCredit = actualCost?.ownData?.amountCreditLetter?.toPriceLong(),
            safeBox = actualCost?.ownData?.amountSafeDeposit?.toPriceLong(),
            securePayment = actualCost?.ownData?.amountSecurePayment?.toPriceLong(),
            securePaymentBank = actualCost?.ownData?.bank?.id,
            creditBank = actualCost?.creditData?.bank?.id,
            paymentTypeCredit = actualCost?.creditData?.paymentType?.id,
            expenseTypeCredit = actualCost?.creditData?.expensesType?.id,
            deposit = actualCost?.depositData?.value?.toPriceLong(),
            dateContract = dateOfContract?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            prepaid = actualCost?.prepaidData?.value?.toPriceLong(),
            socialProgram = actualCost?.socialProgram?.value?.toPriceLong(),
            maritalStatus = marital?.id,
            commonProperty = commonProperty,
            sharedBuyerOwnership = sharedOwnership?.takeIf { it.isNotBlank() },
            listThing = listThing?.takeIf { it.isNotBlank() },
            overstatementSum = actualCost?.overstatementData?.value?.toPriceLong(),
            understatementSum = actualCost?.understatementData?.value?.toPriceLong(),
            replanning = replanning,
            buyerDiscount = actualCost?.buyerDiscount?.id,
            sellerDiscount = actualCost?.sellerDiscount?.id,
            advertiseObject = advertising
        )
        // The urgency flag is fixed to false here, and a blank comment is sent as null.
        val values = CreateLawyerValuesRequest(
            documentsId = files,
            date = date,
            counterTicketId = counterTicketId,
            otherAgency = agencyId,
            additionalField = additionalData,
            isUrgencyContract = false,
            comment = comments?.takeIf { it.isNotBlank() }
        )
        return CreateLawyerRequest(values)
    }
}
