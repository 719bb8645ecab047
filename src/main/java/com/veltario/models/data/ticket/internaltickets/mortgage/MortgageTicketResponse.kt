package com.veltario.models.data.ticket.internaltickets.mortgage

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.google.gson.annotations.SerializedName

class MortgageTicketResponse {

    /**
     * Key mortgageTicketId becomes MortgageTicket.ticketId, while key ticketId below becomes
     * parentTicketId.
     */
    @SerializedName("mortgageTicketId")
    private var internalTicketId: Long = 0
    @SerializedName("ticketId")
    private var parentTicketId: Long = 0
    @SerializedName("status")
    private var parentTicketStatusId: Long = 0
    @SerializedName("taskStatus")
    private var taskStatusId: Long = 0
    @SerializedName("responsible")
    private var mortgageSpecialist: SpecialistSpaceResponse? = null
    @SerializedName("commentsCount")
    private var commentsCount: Int = 0
    @SerializedName("groupedSelectedPrograms")
    private var creditParamsList: List<CreditParamsResponse>? = null

    fun toDomain() = MortgageTicket(
            internalTicketId,
            parentTicketId,
            TicketStatus.get(parentTicketStatusId),
            InternalTaskStatus.get(taskStatusId),
            mortgageSpecialist?.toDomain(),
            commentsCount,
            creditParamsList?.map { it.toDomain() }?: listOf()
    )
}
