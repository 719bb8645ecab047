/*
 * Gson-filled response in which success stays false unless the JSON sets it to true.
 */
package com.quararo.ticketsries.data.ticket.cancel

import com.google.gson.annotations.SerializedName

internal class CancelTicketResponse {
  @SerializedName("success") var success: Boolean = false
    private set
}
