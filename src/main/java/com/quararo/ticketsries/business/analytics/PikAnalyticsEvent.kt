package com.quararo.ticketsries.business.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Аналитика ПИКа
 */

enum class PikAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /** тап иконки ПИК попытка определения клиента**/
    FIX_CLIENT_IN_PIK_TRY("ticket_PIK"),
    /** тап на кнопку Отменить при подтверждении внесения в картотеку ПИК **/
    FIX_CLIENT_IN_PIK_CANCEL("ticket_pik_CANCEL"),
    /**
     * Confirmation tap, followed by its success or error. The reasons in CLIENT_IN_PIK_NOT_UNIQUE,
     * CLIENT_ALREADY_FIX and OTHER_ERROR are finer-grained failure events.
     */
    FIX_CLIENT_IN_PIK_OK("ticket_pik_FIX"),
    FIX_CLIENT_IN_PIK_SUCCESS("ticket_pik_FIX_SUCCESS"),
    FIX_CLIENT_IN_PIK_ERROR("ticket_pik_FIX_ERROR"),
    /**ошибка при фиксации клиента клиент не уникальный **/
    CLIENT_IN_PIK_NOT_UNIQUE("ticket_pik_CLIENT_NOT_UNIQUE"),
    /**ошибка при фиксации клиента клиент уже зафиксирован**/
    CLIENT_ALREADY_FIX("ticket_pik_CLIENT_ALREADY_FIX"),
    /**ошибка при фиксации клиента... прочее**/
    OTHER_ERROR("ticket_pik_OTHER_ERROR");



    /**
     * Returns the string given to the constant, never the constant's name().
     */
}
