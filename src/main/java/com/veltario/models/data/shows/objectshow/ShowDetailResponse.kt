/*
 * Builds one domain ObjectShow by merging a single show entry with the object-level
 * ObjectCharacteristics supplied by the caller. The show's own fields are copied across, with a
 * few renamed: clientsPhone becomes clientPhone and isReadyForDeposit keeps the "isReady" key. The
 * caller's valuation fields and the opposite side's data are regrouped into value objects. Those
 * are ShowValuation for each side, the specialist fields, and a TicketInfo for the opposite
 * ticket. showDate is reformatted with convertBySDF from a UTC timestamp pattern.
 */
package com.veltario.models.data.shows.objectshow

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.boolean_.orFalse
import com.veltario.models.data.shows.list.ShowOppositeSideResponse
import com.veltario.models.data.shows.ticketinfo.TicketInfo
import com.veltario.models.data.shows.valuation.ShowValuation
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class ShowDetailResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("tabStatus") val tabStatus: Long,
    @SerializedName("clientFullName") val clientFullName: String?,
    @SerializedName("clientsPhone") val clientsPhone: String?,
    @SerializedName("showDate") val showDate: String?,
    @SerializedName("objectHref") val objectUrl: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("valuation") val valuation: Boolean?,
    @SerializedName("valuationExplain") val valuationExplain: String?,
    @SerializedName("cancelReason") val cancelReason: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("isCompleted") val isCompleted: Boolean?,
    @SerializedName("isReady") val isReadyForDeposit: Boolean?,
    @SerializedName("oppositeSide") val oppositeSide: ShowOppositeSideResponse
) {
    /**
     * Ticket and object fields come from objectCharacteristics rather than this entry, so all
     * shows of one object share them.
     */
    fun toDomain(objectCharacteristics: ObjectCharacteristics): ObjectShow {
        // The raw tabStatus Long is resolved to a ShowsTabStatus before building the show.
        val showStatus = ShowsTabStatus.get(tabStatus)
        // showDate is converted only when present, and it is read with literal T and Z and
        // milliseconds, in UTC. myValuation and oppositeSideValuation group the same four fields
        // (valuation, explanation, cancel reason, comment), one set from each side.
        // getSpecialist() is called separately for each specialist field; when it returns null,
        // the id, name, phone and agency are all null. oppositeTicket bundles the opposite side's
        // ticket id, type, status and client name and phone.
        return ObjectShow(
            id = id,
            ticketId = objectCharacteristics.ticketId,
            objectClass = objectCharacteristics.objectClass,
            objectType = objectCharacteristics.objectType,
            numRooms = objectCharacteristics.numRooms,
            square = objectCharacteristics.square,
            landSquare = objectCharacteristics.landSquare,
            fullObjectAddress = objectCharacteristics.fullObjectAddress,
            objectPhotoUrl = objectCharacteristics.objectPhotoUrl,
            tabStatus = showStatus,
            ticketTypeId = objectCharacteristics.ticketTypeId,
            ticketStatusId = objectCharacteristics.ticketStatusId,
            isCompleted = isCompleted,
            isReadyForDeposit = isReadyForDeposit.orFalse(),
            clientFullName = clientFullName,
            clientPhone = clientsPhone,
            showDate = showDate?.convertBySDF(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                TimeZone.getTimeZone("UTC")
            ),
            objectUrl = objectUrl,
            note = note,
            myValuation = ShowValuation(
                valuation,
                valuationExplain,
                cancelReason,
                comment
            ),
            specialistId = oppositeSide.getSpecialist()?.getId(),
            specialistFullName = oppositeSide.getSpecialist()?.getFullName(),
            specialistPhone = oppositeSide.getSpecialist()?.getPhone(),
            agency = oppositeSide.getSpecialist()?.getAgency(),
            oppositeSideValuation = ShowValuation(
                oppositeSide.getValuation(),
                oppositeSide.getValuationExplain(),
                oppositeSide.getCancelReason(),
                oppositeSide.getComment()
            ),
            isOppositeSideCompleted = oppositeSide.isCompleted(),
            oppositeTicket = TicketInfo(
                ticketId = oppositeSide.getTicketId(),
                typeId = oppositeSide.getTicketType(),
                statusId = oppositeSide.getTicketStatus(),
                clientName = oppositeSide.getClientFullName(),
                clientPhone = oppositeSide.getClientPhone()
            )
        )
    }
}
