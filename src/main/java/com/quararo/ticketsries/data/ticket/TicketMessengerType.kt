/*
 * Messenger options for a ticket, each with its lowercase string key.
 */
package com.quararo.ticketsries.data.ticket

enum class TicketMessengerType(val key: String) {

    VIBER("viber"), WHATSAPP("whatsapp"), TELEGRAM("telegram")
}
