/*
 * Plain holder of booking inputs; toRequest turns it into the serialized request body.
 */
package com.core.stuffs.network

class BookingParamsRies(
    val flatId: Long,
    val ticketId: Long,
    val reservationFor: String?
)
