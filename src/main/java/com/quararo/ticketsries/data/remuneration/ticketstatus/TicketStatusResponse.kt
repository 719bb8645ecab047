package com.quararo.ticketsries.data.remuneration.ticketstatus

import com.core.stuffs.numbers.isNullOrZero
import com.google.gson.annotations.SerializedName

data class TicketStatusResponse(
    @SerializedName("ticketId")
    private val ticketId: Int?,

    @SerializedName("dealStatus")
    private val dealStatus: Int?,

    @SerializedName("dealStatusName")
    private val dealStatusName: String?,

    @SerializedName("commissionPercent")
    private val commissionPercent: Int?,

    @SerializedName("prepayment")
    private val prepayment: Boolean,

    @SerializedName("rieltorSalaryReady")
    private val realtorSalaryReady: Boolean
) {

    /**
     * When isNullOrZero holds, commissionPercent is passed on as null, so TicketStatus gets null
     * in place of zero. getCommissionText then falls to shared_not_entered unless prepayment is
     * set.
     */
    fun toDomain(): TicketStatus {
        return TicketStatus(
            ticketId = ticketId,
            dealStatus = dealStatus,
            dealStatusName = dealStatusName,
            commissionPercent = commissionPercent.takeIf { !it.isNullOrZero() },
            prepayment = prepayment,
            realtorSalaryReady = realtorSalaryReady
        )
    }
}
