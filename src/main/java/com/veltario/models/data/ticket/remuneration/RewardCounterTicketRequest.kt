/*
 * Gson request body that names a ticket and a fastFilter value. limit and offset give the page
 * size and where the page starts.
 */
package com.veltario.models.data.ticket.remuneration

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class RewardCounterTicketRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,

    @SerializedName("fastFilter")
    private val fastFilter: Long,

    @SerializedName("limit")
    private val limit: Int,

    @SerializedName("offset")
    private val offset: Int,
) : SpaceRequestBody()
