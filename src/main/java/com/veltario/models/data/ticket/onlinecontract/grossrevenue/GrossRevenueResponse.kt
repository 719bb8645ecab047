/*
 * Gross revenue response; both fields are nullable, and only grossRevenue is readable outside the
 * class.
 */
package com.veltario.models.data.ticket.onlinecontract.grossrevenue

import com.google.gson.annotations.SerializedName

class GrossRevenueResponse(
    @SerializedName("ticketId")
    private val ticketId: Int? = null,

    @SerializedName("grossRevenue")
    val grossRevenue: Int? = null
)
