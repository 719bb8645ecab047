/*
 * Gson body that sends a refuse reason id plus close_status, which defaults to "no" unless the
 * caller passes another value.
 */
package com.quararo.ticketsries.data.ticket.cancel

import com.google.gson.annotations.SerializedName

internal class CancelTicketRequest(
  @SerializedName("refuse_reason_id") private val reasonId: String,
  @SerializedName("close_status") private val closeStatus: String = "no",
)
