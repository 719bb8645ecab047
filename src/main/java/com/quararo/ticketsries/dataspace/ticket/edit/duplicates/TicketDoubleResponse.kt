package com.quararo.ticketsries.dataspace.ticket.edit.duplicates

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.veltario.models.mnemonic.ticket.toListStatus
import com.google.gson.annotations.SerializedName

/**
 * typeId and status are non-null Longs that default to 0 in the constructor, while every other
 * field is nullable.
 */
data class TicketDoubleResponse(
    @SerializedName("id")
    private val ticketId: Long? = null,
    @SerializedName("isMortgage")
    private val isMortgage: Boolean? = null,
    @SerializedName("createdAt")
    private val createdAt: String? = null,
    @SerializedName("endDate")
    private val endDate: String? = null,
    @SerializedName("typeId")
    private val typeId: Long = 0,
    @SerializedName("objectId")
    private val objectId: Long? = null,
    @SerializedName("address")
    private val address: DuplicateAddressResponse? = null,
    @SerializedName("realtorId")
    private val realtorId: Long? = null,
    @SerializedName("realtorFullName")
    private val realtorName: String? = null,
    @SerializedName("realtorPhone")
    private val realtorPhone: String? = null,
    @SerializedName("realtorPhoto")
    private val avatarUrl: String? = null,
    @SerializedName("status")
    private val status: Long = 0
) {
    /**
     * The nullable id goes through orZero, and createdAt is parsed with the yyyy-MM-dd pattern,
     * staying null when absent. The status code is looked up in TicketStatus and then converted to
     * a list status. realtorId is passed on as specialistId.
     */
    fun toDomain(): TicketDuplicate {
        return TicketDuplicate(
            ticketId = ticketId.orZero(),
            created = createdAt?.convertBySDF("yyyy-MM-dd"),
            status = TicketStatus[status].toListStatus(),
            ticketType = TicketType[typeId],
            address = address?.toDomain(),
            specialistId = realtorId,
            realtorName = realtorName,
            realtorPhone = realtorPhone,
            avatarUrl = avatarUrl
        )
    }
}
