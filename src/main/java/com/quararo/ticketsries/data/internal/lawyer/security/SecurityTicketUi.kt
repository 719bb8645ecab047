/*
 * Detail model for a security ticket; toUi puts fallback text in comment when the ticket has none.
 */
package com.quararo.ticketsries.data.internal.lawyer.security

class SecurityTicketUi(
    val lastAction: String?,
    val comment: String
)
