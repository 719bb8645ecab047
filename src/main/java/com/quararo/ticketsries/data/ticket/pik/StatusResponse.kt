/*
 * Gson model holding a single date string, which stays null when absent.
 */
package com.quararo.ticketsries.data.ticket.pik

import com.google.gson.annotations.SerializedName

class StatusResponse {

    @SerializedName(value = "date")
    val date: String? = null
}
