package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.ries.TicketProgram
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.string.fromAPItoBoolean
import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus

/**
 * Zero approved years, months, down payment or rate become null, read as not set;
 * approvedAvansePrecent keeps zero. A missing bank or program block leaves its fields null.
 */
fun TicketProgramResponse.toDomain() = TicketProgram(
    id = id,
    programId = programId,
    status = status,
    years = years,
    avanseRub = avanseRub,
    sum = sum,
    credit = credit,
    avanse = avanse,
    percent = percent,
    monthlyPayment = monthlyPayment,
    setId = setId,
    dateApproved = dateApproved?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
    dateEndApproved = dateEndApproved?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
    approvedYears = approvedYears?.takeIf { it.isNotZero() },
    approvedMonths = approvedMonths?.takeIf { it.isNotZero() },
    approvedAvanseRub = approvedAvanseRub?.takeIf { it.isNotZero() },
    approvedAvansePrecent = approvedAvansePrecent,
    approvedPercent = approvedPercent?.takeIf { it.isNotZero() },
    approvedMonthlyPayment = approvedMonthlyPayment.takeIf {
        // Unlike the other approved fields, the payment is a string kept only for an approved
        // status. Only the exact text "0" is dropped.
        it != "0" && status == CreditStatus.APPROVED.key
    },
    approvedComment = approvedComment,
    reworkComment = reworkComment,
    refuseComment = refuseComment,
    noapprovedComment = noapprovedComment,

    bankId = bankProgram?.id,
    bankCityId = bankProgram?.cityId,
    bankImage = bankProgram?.bank?.bankImage,
    bankImageRoundUri = bankProgram?.bank?.bankImageRoundUri,
    headerColor = bankProgram?.bank?.headerColor,
    bankName = bankProgram?.bank?.bankName,
    programTitle = programInfo?.programTitle,
    programText = programInfo?.programText,
    // Program "7035" ignores the API flag and is always treated as active
    active = programInfo?.active?.fromAPItoBoolean()
        .takeIf { programId != "7035" }.orTrue(),

    domclickMatrixMortgage = domclickMatrixMortgage?.map { it.toDomain() }.orEmpty()
)
