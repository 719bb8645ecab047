package com.veltario.models.data.ticket.client

/**
 * Every field is nullable, including id, so callers must handle each one being absent.
 */
data class ClientInfo(
    val id: Long?,
    val fio: String?,
    val name: String?,
    val patronymic: String?,
    val lastName: String?,
    val phones: List<PhonesParams>?,
    val email: List<ContactParams>?,
    val viberLink: String?,
    val whatsAppLink: String?,
    val telegramLink: String?
) {
    /**
     * Whether the client is new to the agency (the ticket card marks the avatar of a client who
     * is not). Read from the response by Gson; null when the server doesn't send it.
     */
    val isNew: Boolean? = null
}
