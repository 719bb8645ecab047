package com.quararo.ticketsries.data.outlined

import com.core.models.data.ticket.Status
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.numbers.isNullOrZero
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class OutlinedTicketResponse {
    @SerializedName("ticket_id")
    private var id: Long? = null

    @SerializedName("created")
    private var created: String? = null

    @SerializedName("staff_id")
    private var specialistId: Long? = null

    @SerializedName("status")
    private var status: String? = null

    fun toDomain(): OutlinedTicketResult {
        // A missing status counts as OPEN, so a response without a status still yields a ticket
        // when its id is set.
        val status = status?.let { Status.get(it) } ?: Status.OPEN
        // A null or zero id, or any status other than OPEN, yields TicketNotFound. The id!! below
        // depends on this check ruling out null.
        return if (id.isNullOrZero() || status != Status.OPEN) {
            OutlinedTicketResult.TicketNotFound
        } else OutlinedTicketResult.Ticket(
            OutlinedTicket(
                id = id!!,
                dateCreated = created?.let {
                    // A value that cannot be parsed with yyyy-MM-dd throws here, and the
                    // repository turns that error into TicketNotFound.
                    val formatDate = "yyyy-MM-dd"
                    SimpleDateFormat(
                        formatDate,
                        LocaleInteractor.getLocale()
                    ).parse(it)
                },
                specialistId = specialistId,
                status = status
            )
        )
    }
}
