/*
 * Gson model for a reply holding one success flag, which stays false when the key is missing.
 */
package com.quararo.ticketsries.data.ticket.resume

import com.google.gson.annotations.SerializedName

class ResumeTicketResponse {

    @SerializedName(value = "success")
    val success: Boolean = false
}
