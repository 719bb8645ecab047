/*
 * Holds the Gson-serialized body of a request that defers a ticket: ticket id, deferred-to value
 * and deferring reason id.
 */
package com.veltario.models.data.ticket.defer

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DeferTicketBodyRequest(
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("deferredTo") private val deferredTo: String,
    @SerializedName("deferringReason") private val deferringReason: Long
) : SpaceRequestBody()
