/*
 * Gson-filled response in which success stays false unless the JSON sets it to true.
 */
package com.quararo.ticketsries.data.ticket.delay

import com.google.gson.annotations.SerializedName

internal class DelayTicketResponse {
  @SerializedName("success") var success: Boolean = false
    private set
}
