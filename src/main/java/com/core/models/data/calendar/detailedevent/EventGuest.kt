/*
 * A data class, so two guests are equal when all four fields match.
 */
package com.core.models.data.calendar.detailedevent

data class EventGuest(
    val id: Long?,
    val fio: String?,
    val email: String,
    val photoUrl: String?
)
