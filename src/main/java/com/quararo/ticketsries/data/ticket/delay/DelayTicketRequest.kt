/*
 * Gson body that sends the delay date string under the "delayTo" key.
 */
package com.quararo.ticketsries.data.ticket.delay

import com.google.gson.annotations.SerializedName

internal class DelayTicketRequest(
  @SerializedName("delayTo") private val delayDate: String,
)
