/*
 * Holds a client phone number with its country id and messenger links. Only the uuid may be null.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep

@Keep
class TicketClientPhone(
    @Keep val id: Long,
    @Keep val number: String,
    @Keep val countryId: Long,
    @Keep val viberLink: String,
    @Keep val whatsAppLink: String,
    @Keep val telegramLink: String,
    @Keep val uuid: String?
)
