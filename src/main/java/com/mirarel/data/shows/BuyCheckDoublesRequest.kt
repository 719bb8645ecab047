/*
 * Gson body for the buy side of a doubles check: a ticket id and other-agency ids.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class BuyCheckDoublesRequest(
    @SerializedName("ticket_id")
    private val ticketId: Long?,
    @SerializedName("other_agency")
    private val otherAgency: List<Long>?
)
