package com.quararo.ticketsries.detailed

import com.quararo.ticketsries.R

/**
 * Различные баннеры со статусами тикета
 *
 * @property date готовая дата для отображения на баннере
 * @property statusTextRes текст статуса на блоке
 * @property buttonTextRes текст на кнопке на блоке
 * */
sealed class StatusBanner(
    val date: String,
    val statusTextRes: Int,
    val buttonTextRes: Int
) {
    // Блок для восстановления отмененной заявки
    class Resume(closeDate: String) : StatusBanner(
        closeDate,
        R.string.detailed_ticket_status_canceled,
        R.string.shared_restore
    )

    // Блок для отложенной заявки
    class UnDelay(delayDate: String) : StatusBanner(
        delayDate,
        R.string.detailed_ticket_status_suspend_until,
        R.string.tickets_in_work
    )
}
