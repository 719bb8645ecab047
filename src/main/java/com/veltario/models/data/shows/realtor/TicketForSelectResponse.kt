package com.veltario.models.data.shows.realtor

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ticket.TicketForSelect
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

class TicketForSelectResponse {
    @SerializedName("id")
    private var id: Long = Long.MIN_VALUE

    @SerializedName("status")
    private var statusId: Long = Long.MIN_VALUE

    @SerializedName("type")
    private var typeId: Long = Long.MIN_VALUE

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("createdAt")
    private var createdAt: String = ""

    @SerializedName("realtor")
    private var realtor: RealtorResponse? = null

    /**
     * Parsing uses a literal 'Z' in the pattern, so UTC must be passed explicitly. A missing title
     * becomes empty.
     */
    fun toDomain() = TicketForSelect(
        id = id,
        title = title.orEmpty(),
        status = TicketStatus.get(statusId),
        type = TicketType.get(typeId),
        createdAt = createdAt.convertBySDF(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = TimeZone.getTimeZone("UTC"),
        ),
        realtor = realtor?.toDomain(),
    )
}
