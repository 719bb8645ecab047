/*
 * Request body with a single comment field, which may be null.
 */
package com.quararo.ticketsries.data.ticket.notify

import com.google.gson.annotations.SerializedName

internal class SendNotificationsRequest(

    @SerializedName("comment")
    private val comment: String?
)
