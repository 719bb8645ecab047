package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * id is filled from "ticket_id" or "object_id"; Gson can still leave non-null fields null.
 */
data class ShowsResponse(
    @SerializedName("ticket_id", alternate = ["object_id"]) val id: String,
    @SerializedName("events") val events: List<EventResponse>,
    @SerializedName("address") val address: SellAddressResponse?
)
