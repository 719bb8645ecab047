/*
 * Booking request body; Gson writes its private fields under the snake_case names given by
 * SerializedName.
 */
package com.core.stuffs.network

import com.google.gson.annotations.SerializedName

class BookingRequestRies(
    @SerializedName("flat_id") private val flatId: Long,
    @SerializedName("ticket_id") private val ticketId: Long,
    @SerializedName("reservation_for") private val reservationFor: String?
)
