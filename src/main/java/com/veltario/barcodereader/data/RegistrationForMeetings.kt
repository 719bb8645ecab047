/*
 * Domain result of registering for a meeting through a QR code.
 */
package com.veltario.barcodereader.data

data class RegistrationForMeetings(
    val id: Int,
    val conferenceRoomId: Int,
    val userId: Int,
    val createdAt: String,
)
