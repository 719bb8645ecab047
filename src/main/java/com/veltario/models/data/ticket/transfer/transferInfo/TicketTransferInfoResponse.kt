package com.veltario.models.data.ticket.transfer.transferInfo

import com.core.models.space.mnemonics.ticket.TransmissionType
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson maps each property by its SerializedName key, so percentOfCost is read from "persentOfCost"
 * and transferType from "type".
 */
data class TicketTransferInfoResponse(
    @SerializedName("previousResponsible") private var previousResponsible: Responsible,
    @SerializedName("newResponsible") private var newResponsible: Responsible,
    @SerializedName("persentOfCost") private var percentOfCost: Long?,
    @SerializedName("type") private var transferType: Long,
    @SerializedName("transferDateStart") private var transferDateStart: Date?,
    @SerializedName("transferDateStop") private var transferDateStop: Date?,
    @SerializedName("createdAt") private var createdAt: String?
) {
    /**
     * The numeric type code becomes a TransmissionType here. The other fields pass through
     * unchanged.
     */
    fun toDomain() = TicketTransferInfo(
        previousResponsible = previousResponsible.toDomain(),
        newResponsible = newResponsible.toDomain(),
        percentOfCost = percentOfCost,
        transferType = TransmissionType.get(transferType),
        transferDateStart = transferDateStart,
        transferDateStop = transferDateStop,
        createdAt = createdAt
    )

    /**
     * Gson matches fields by key, so this field order need not match the domain constructor's.
     */
    class Responsible(
        @SerializedName("fullName")    private var fullName: String,
        @SerializedName("id")          private var id: Long,
        @SerializedName("photo")       private var photo: String?
    ) {
        // Arguments are positional, in id, fullName, photo order, to match
        // TicketTransferInfo.Responsible.
        fun toDomain() = TicketTransferInfo.Responsible(
            id, fullName, photo
        )
    }

}
