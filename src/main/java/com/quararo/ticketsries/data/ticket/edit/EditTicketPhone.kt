/*
 * Phone entry under edit, with a nullable id, a mutable number and a delete flag that defaults to
 * false.
 */
package com.quararo.ticketsries.data.ticket.edit

class EditTicketPhone(
    val id: Long?,
    var phoneNumber: String,
    var delete: Boolean = false,
)
