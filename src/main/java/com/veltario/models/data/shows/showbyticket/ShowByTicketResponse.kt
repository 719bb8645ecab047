package com.veltario.models.data.shows.showbyticket

import com.core.models.space.data.address.Address
import com.core.models.space.data.address.AddressResponse
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.list.ShowOppositeSideResponse
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.TimeZone

class ShowByTicketResponse {
    /**
     * Non-null with a default of 0, so the domain id is 0 whenever the key is absent and the
     * initializer value is kept.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("ticketType")
    private var ticketTypeId: Long? = null

    @SerializedName("ticketStatus")
    private var ticketStatusId: Long? = null

    @SerializedName("objectAddress")
    private var objectAddress: String? = null

    @SerializedName("address")
    private var fullObjectAddress: AddressResponse? = null

    /**
     * Non-null with a default of 0, so a response without a tab status still passes 0 to
     * ShowsTabStatus.get.
     */
    @SerializedName("tabStatus")
    private var tabStatusId: Long = 0

    @SerializedName("clientFullName")
    private var clientFullName: String? = null

    @SerializedName("showDate")
    private var showDate: String? = null

    @SerializedName("note")
    private var note: String? = null

    @SerializedName("valuation")
    private var valuation: Boolean? = null

    @SerializedName("valuationExplain")
    private var valuationExplain: String? = null

    @SerializedName("cancelReason")
    private var cancelReason: String? = null

    @SerializedName("comment")
    private var comment: String? = null

    @SerializedName("oppositeSide")
    private var oppositeSide: ShowOppositeSideResponse? = null

    fun toDomain() = ShowByTicket(
        id = id,
        ticketType = ticketTypeId?.let { TicketType[it] },
        ticketStatus = ticketStatusId?.let { TicketStatus[it] },
        clientFullName = clientFullName,
        objectAddress = objectAddress,
        tabStatus = ShowsTabStatus.get(tabStatusId),
        showDate = showDate?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")),
        note = note,
        myValuation = ShowValuation(valuation, valuationExplain, cancelReason, comment),
        housingComplexId = oppositeSide!!.getHousingComplexId(),
        housingComplexName = oppositeSide!!.getHousingComplexName(),
        specialistId = oppositeSide!!.getSpecialist()?.getId(),
        specialistFullName = oppositeSide!!.getSpecialist()?.getFullName(),
        specialistPhone = oppositeSide!!.getSpecialist()?.getPhone(),
        agency = oppositeSide!!.getSpecialist()?.getAgency(),
        oppositeSideValuation = ShowValuation(
            oppositeSide!!.getValuation(),
            oppositeSide!!.getValuationExplain(),
            oppositeSide!!.getCancelReason(),
            oppositeSide!!.getComment()
        ),
        isOppositeSideCompleted = oppositeSide!!.isCompleted(),
        oppositeTicket = oppositeSide!!.let {
            TicketInfo(
                ticketId = it.getTicketId(),
                typeId = it.getTicketType(),
                statusId = it.getTicketStatus(),
                clientName = it.getClientFullName(),
                clientPhone = it.getClientPhone()
            )
        },
        objectPhotoUrl = oppositeSide!!.getObjectPhotoUrl(),
        objectClass = oppositeSide!!.getObjectClassId()?.let { ObjectClass[it] },
        objectType = oppositeSide!!.getObjectTypeId()?.let { ObjectType[it] },
        numRooms = oppositeSide!!.getNumRooms(),
        square = oppositeSide!!.getSquare(),
        landSquare = oppositeSide!!.getLandSquare(),
        fullObjectAddress = fullObjectAddress?.toDomain(),
        isReadyForDeposit = oppositeSide!!.isReadyForDeposit().orFalse(),
        ticketId = oppositeSide!!.getTicketId()
    )

    /**
     * Compares every field, with oppositeSide and fullObjectAddress relying on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowByTicketResponse) return false

        if (id != other.id) return false
        if (ticketTypeId != other.ticketTypeId) return false
        if (ticketStatusId != other.ticketStatusId) return false
        if (objectAddress != other.objectAddress) return false
        if (fullObjectAddress != other.fullObjectAddress) return false
        if (tabStatusId != other.tabStatusId) return false
        if (clientFullName != other.clientFullName) return false
        if (showDate != other.showDate) return false
        if (note != other.note) return false
        if (valuation != other.valuation) return false
        if (valuationExplain != other.valuationExplain) return false
        if (cancelReason != other.cancelReason) return false
        if (comment != other.comment) return false
        if (oppositeSide != other.oppositeSide) return false

        return true
    }

    /**
     * Combines the same fields as equals with the factor 31, and each null field adds 0; this
     * keeps equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (ticketTypeId?.hashCode() ?: 0)
        result = 31 * result + (ticketStatusId?.hashCode() ?: 0)
        result = 31 * result + (objectAddress?.hashCode() ?: 0)
        result = 31 * result + (fullObjectAddress?.hashCode() ?: 0)
        result = 31 * result + tabStatusId.hashCode()
        result = 31 * result + (clientFullName?.hashCode() ?: 0)
        result = 31 * result + (showDate?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (valuation?.hashCode() ?: 0)
        result = 31 * result + (valuationExplain?.hashCode() ?: 0)
        result = 31 * result + (cancelReason?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (oppositeSide?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowByTicketResponse(id=$id, ticketTypeId=$ticketTypeId, ticketStatusId=$ticketStatusId" +
                ", objectAddress=$objectAddress, fullObjectAddress=$fullObjectAddress, tabStatusId=$tabStatusId" +
                ", clientFullName=$clientFullName, showDate=$showDate, note=$note, valuation=$valuation" +
                ", valuationExplain=$valuationExplain, cancelReason=$cancelReason, comment=$comment" +
                ", oppositeSide=$oppositeSide)"
    }
}
