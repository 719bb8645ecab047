/*
 * Gson model for the prompt texts; each field stays null when its key is absent.
 */
package com.quararo.ticketsries.data.ticket.pik

import com.google.gson.annotations.SerializedName

class PromtsResponse {

    @SerializedName(value = "date")
    val date: String? = null

    @SerializedName(value = "futureDate")
    val futureDate: String? = null

    @SerializedName(value = "label")
    val label: String? = null
}
