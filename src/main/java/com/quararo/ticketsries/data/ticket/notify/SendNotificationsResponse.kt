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
     * Missing keys read as false and 0, so they fail. An error count of exactly 2 fails, while
     * counts such as 1 or 3 still pass.
     */
    val isSuccess: Boolean
        get() = isTicketStatusChanged && isNoteCreated
                && this.notificationClientErrorsCount != 2
}
