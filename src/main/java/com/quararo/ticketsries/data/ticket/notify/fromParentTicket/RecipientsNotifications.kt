package com.quararo.ticketsries.data.ticket.notify.fromParentTicket

/**
 * Получатели уведомлений со статусами тикетов (для родительского тикета)
 * @property broker брокер
 * @property lawyer юрист
 * @property auditor аудитор
 */
class RecipientsNotifications(
    val broker: List<StatusTicket>,
    val lawyer: List<StatusTicket>,
    val auditor: List<StatusTicket>
)
