/*
 * Gson fills this response; outside code can read only the nullable permission, while the token
 * stays private.
 */
package com.quararo.ticketsries.data.ticket.call

import com.google.gson.annotations.SerializedName

class CallClientTicketResponse {
  @SerializedName("token") private lateinit var token: String
  @SerializedName("permission") var permission: String? = null
    private set
}
