/*
 * Gson-read result of an undelay call; success stays false if the field is absent.
 */
package com.quararo.ticketsries.data.ticket.undelay

import com.google.gson.annotations.SerializedName

internal class UndelayTicketResponse {

    @SerializedName("success")
    val success: Boolean = false
}
