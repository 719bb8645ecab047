/*
 * Copies BookingParamsRies fields one to one into a BookingRequestRies.
 */
@file:JvmName("BookingRequestRiesKt")

package com.core.stuffs.network

fun BookingParamsRies.toRequest(): BookingRequestRies {
    return BookingRequestRies(flatId, ticketId, reservationFor)
}
