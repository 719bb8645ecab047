package com.quararo.ticketsries.data.ticket.notify

import com.google.gson.annotations.SerializedName

internal class SendNotificationsResponse {

    @SerializedName("isNoteCreated")
    private var isNoteCreated: Boolean = false

    @SerializedName("isTicketStatusChanged")
    private var isTicketStatusChanged: Boolean = false

    @SerializedName("notificationClientErrorsCount")
    private var notificationClientErrorsCount: Int = 0

    /**
     * Missing flags read as false, so they fail; a missing error count reads as 0. Any
     * notification client error fails.
     */
    val isSuccess: Boolean
        get() = isTicketStatusChanged && isNoteCreated
                && this.notificationClientErrorsCount == 0
}
