package com.veltario.models.data.shows.clientshow

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

class ShowDetailResponse {

    @SerializedName(SHOW_ID)
    private var showId = 0L

    @SerializedName(TAB_STATUS)
    private var tabStatus = 0L

    @SerializedName(SHOW_DATE)
    private var showDate: String? = null

    @SerializedName(VALUATION)
    private var valuation: Boolean? = null

    @SerializedName(VALUATION_EXPLAIN)
    private var valuationExplain: String? = null

    @SerializedName(IS_READY_FOR_DEPOSIT)
    private var isReadyForDeposit: Boolean? = null

    @SerializedName(CANCEL_REASON)
    private var cancelReason: String? = null

    @SerializedName(NOTE)
    private var note: String? = null

    @SerializedName(COMMENT)
    private var comment: String? = null

    @SerializedName(IS_COMPLETED)
    private var isCompleted: Boolean? = null

    /**
     * Readable from outside so that ClientShowResponse can take the client name from the first
     * show. The setter is private, so only deserialization writes it.
     */
    @SerializedName(CLIENT_FULL_NAME)
    var clientFullName: String? = null
        private set

    @SerializedName(CLIENT_PHONE)
    var clientPhone: String? = null
        private set

    @SerializedName(OPPOSITE_SIDE)
    private lateinit var oppositeSide: ShowOppositeSideResponse

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDetailResponse) return false

        if (showId != other.showId) return false
        if (tabStatus != other.tabStatus) return false
        if (showDate != other.showDate) return false
        if (valuation != other.valuation) return false
        if (valuationExplain != other.valuationExplain) return false
        if (isReadyForDeposit != other.isReadyForDeposit) return false
        if (cancelReason != other.cancelReason) return false
        if (note != other.note) return false
        if (comment != other.comment) return false
        if (isCompleted != other.isCompleted) return false
        if (clientFullName != other.clientFullName) return false
        if (clientPhone != other.clientPhone) return false
        if (oppositeSide != other.oppositeSide) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showId.hashCode()
        result = 31 * result + tabStatus.hashCode()
        result = 31 * result + (showDate?.hashCode() ?: 0)
        result = 31 * result + (valuation?.hashCode() ?: 0)
        result = 31 * result + (valuationExplain?.hashCode() ?: 0)
        result = 31 * result + (isReadyForDeposit?.hashCode() ?: 0)
        result = 31 * result + (cancelReason?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (isCompleted?.hashCode() ?: 0)
        result = 31 * result + (clientFullName?.hashCode() ?: 0)
        result = 31 * result + (clientPhone?.hashCode() ?: 0)
        result = 31 * result + oppositeSide.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowDetailResponse(" +
                "showId=$showId, " +
                "tabStatus=$tabStatus, " +
                "showDate=$showDate, " +
                "valuation=$valuation, " +
                "valuationExplain=$valuationExplain, " +
                "isReadyForDeposit=$isReadyForDeposit, " +
                "cancelReason=$cancelReason, " +
                "note=$note, " +
                "comment=$comment, " +
                "isCompleted=$isCompleted, " +
                "clientFullName=$clientFullName, " +
                "clientPhone=$clientPhone, " +
                "oppositeSide=$oppositeSide)"
    }

    /**
     * The myValuation fields come from this side's own properties and every opposite-named field
     * from oppositeSide. The same opposite ticketId fills both ticketId and oppositeTicket.
     */
    fun toDomain() = ClientShow(
        id = showId,
        tabStatus = ShowsTabStatus.get(tabStatus),
        isCompleted = isCompleted,
        isReadyForDeposit = isReadyForDeposit.orFalse(),
        housingComplexId = oppositeSide.housingComplexId,
        housingComplexName = oppositeSide.housingComplexName,
        showDate = showDate?.let {
            it.convertBySDF(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                TimeZone.getTimeZone("UTC")
            )
        },
        objectAddress = oppositeSide.fullObjectAddress?.value,
        objectUrl = oppositeSide.objectUrl,
        note = note,
        myValuation = ShowValuation(
            valuation = valuation,
            valuationExplain = valuationExplain,
            cancelReason = cancelReason,
            comment = comment
        ),
        ticketId = oppositeSide.ticketId,
        specialistId = oppositeSide.specialist.getId(),
        specialistFullName = oppositeSide.specialist.getFullName(),
        clientFullName = clientFullName,
        specialistPhone = oppositeSide.specialist.getPhone(),
        agency = oppositeSide.specialist.getAgency(),
        oppositeSideValuation = ShowValuation(
            valuation = oppositeSide.valuation,
            valuationExplain = oppositeSide.valuationExplain,
            cancelReason = oppositeSide.cancelReason,
            comment = oppositeSide.comment
        ),
        isOppositeSideCompleted = oppositeSide.isCompleted,
        oppositeTicket = TicketInfo(
            ticketId = oppositeSide.ticketId,
            typeId = oppositeSide.ticketType,
            statusId = oppositeSide.ticketStatus,
            clientName = oppositeSide.clientFullName,
            clientPhone = oppositeSide.clientPhone
        ),
        objectPhotoUrl = oppositeSide.objectPhotoUrl,
        fullObjectAddress = oppositeSide.fullObjectAddress?.toDomain(),
        objectClass = oppositeSide.objectClassId?.let { ObjectClass.get(it) },
        objectType = oppositeSide.objectTypeId?.let { ObjectType.get(it) },
        numRooms = oppositeSide.numRooms,
        square = oppositeSide.square,
        landSquare = oppositeSide.landSquare
    )

    /**
     * The JSON keys used by the SerializedName annotations above; changing a constant changes
     * which key is read.
     */
    companion object {
        private const val SHOW_ID = "id"
        private const val TAB_STATUS = "tabStatus"
        private const val SHOW_DATE = "showDate"
        private const val VALUATION = "valuation"
        private const val VALUATION_EXPLAIN = "valuationExplain"
        private const val IS_READY_FOR_DEPOSIT = "isReady"
        private const val CANCEL_REASON = "cancelReason"
        private const val NOTE = "note"
        private const val COMMENT = "comment"
        private const val IS_COMPLETED = "isCompleted"
        private const val CLIENT_FULL_NAME = "clientFullName"
        private const val CLIENT_PHONE = "clientPhone"
        private const val OPPOSITE_SIDE = "oppositeSide"
    }
}
