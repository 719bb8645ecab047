package com.quararo.ticketsries.data.ticket.notify.fromChildTicket

/**
 * Получатели уведомлений (для дочернего тикета)
 * @property broker брокер
 * @property lawyer юрист
 * @property auditor аудитор
 */
class RecipientsForChild(
    private val broker: Boolean,
    val lawyer: Boolean,
    val auditor: Boolean
)
