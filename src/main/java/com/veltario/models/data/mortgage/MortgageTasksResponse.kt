package com.veltario.models.data.mortgage

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ticket.MortgageTicket
import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.MortgageInnerType
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Gson model of one mortgage task that maps into two domain shapes, a CounterTicket and a
 * MortgageTicket. Both conversions take their id from mortgageTicketId, parse createdAt with the
 * same UTC pattern and resolve statusId through InternalTaskStatus. typeId is read through
 * TicketType for the counter ticket but through MortgageInnerType for the mortgage ticket. Only
 * toMortgageTicket uses taskId and the JSON "ticketId", and only toCounterTicket uses the program
 * stage list. equals, hashCode and toString cover all eight fields.
 */
class MortgageTasksResponse {
    @SerializedName("ticketId")
    private var id: Long = 0L

    @SerializedName("taskId")
    private var taskId: Long = 0L

    @SerializedName("mortgageTicketId")
    private var mortgageTicketId: Long = 0L

    @SerializedName("createdAt")
    private lateinit var createdAt: String

    @SerializedName("status")
    private var statusId: Long = 0L

    @SerializedName("typeId")
    private var typeId: Long = 0L

    @SerializedName("clientFullName")
    private lateinit var clientFullName: String

    @SerializedName("selectedProgramsStatuses")
    private var selectedProgramsStatuses: List<ProgramsStatuses>? = null

    /**
     * takeIf turns [] into null, so CounterTicket sees either null or a non-empty list.
     */
    fun toCounterTicket() = CounterTicket(
        id = this.mortgageTicketId,
        createdAt = convertBySDF(
            this.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")
        ),
        programsStatuses = this.selectedProgramsStatuses?.takeIf { it.isNotEmpty() },
        mortgageStatus = InternalTaskStatus.get(this.statusId),
        type = TicketType.get(this.typeId),
        clientFullName = this.clientFullName
    )

    /**
     * Keeps three ids apart: mortgageTicketId becomes id, taskId becomes internalTicketId and the
     * JSON "ticketId" becomes parentTicketId.
     */
    fun toMortgageTicket() = MortgageTicket(
        id = this.mortgageTicketId,
        createdAt = convertBySDF(
            this.createdAt,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            TimeZone.getTimeZone("UTC")
        ),
        status = InternalTaskStatus.get(this.statusId),
        innerType = MortgageInnerType.get(this.typeId),
        clientFullName = this.clientFullName,
        internalTicketId = this.taskId,
        parentTicketId = this.id
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MortgageTasksResponse) return false

        if (id != other.id) return false
        if (taskId != other.taskId) return false
        if (mortgageTicketId != other.mortgageTicketId) return false
        if (createdAt != other.createdAt) return false
        if (statusId != other.statusId) return false
        if (typeId != other.typeId) return false
        if (clientFullName != other.clientFullName) return false
        if (selectedProgramsStatuses != other.selectedProgramsStatuses) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + mortgageTicketId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + typeId.hashCode()
        result = 31 * result + clientFullName.hashCode()
        // A null stage list adds 0, as equals treats two null lists as equal.
        result = 31 * result + (selectedProgramsStatuses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MortgageTasksResponse(id=$id, taskId=$taskId, mortgageTicketId=$mortgageTicketId, createdAt=$createdAt, statusId=$statusId, typeId=$typeId, clientFullName=$clientFullName, selectedProgramsStatuses=$selectedProgramsStatuses)"
    }


}
