package com.quararo.ticketsries.business.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Перечисление событий аналитики
 */
enum class EditAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /** Экран билетов нажал кнопку (+) **/
    TICKETS_LIST_ADD_TICKET("tickets_list_ADD_TICKET"),
    /** Экран билета  **/
    TICKET_NEW_PHONE("ticket_new_PHONE"),
    /**
     * One event per field on the new-ticket form. The suffix after ticket_new_ names the field, as
     * with TICKET_NEW_PHONE.
     */
    TICKET_NEW_EMAIL("ticket_new_EMAIL"),
    TICKET_NEW_NAME("ticket_new_NAME"),
    TICKET_NEW_MIDDLE_NAME("ticket_new_MIDDLE_NAME"),
    TICKET_NEW_SURNAME("ticket_new_SURNAME"),
    TICKET_NEW_HEAD("ticket_new_HEAD"),
    TICKET_NEW_TYPE_TICKET("ticket_new_TYPE_TICKET"),
    TICKET_NEW_COMMENT("ticket_new_COMMENT"),
    /** создание тикета */
    TICKET_NEW_CREATE_TICKET("ticket_new_CREATE_TICKET"),
    /**
     * Outcome events that follow TICKET_NEW_CREATE_TICKET.
     */
    TICKET_NEW_CREATE_SUCCESS("ticket_new_CREATE_SUCCESS"),
    TICKET_NEW_CREATE_ERROR("ticket_new_CREATE_ERROR"),

    /**редактирование тикета**/
    TICKET_EDIT("ticket_EDIT"),
    /**
     * Field events in edit mode mirror the TICKET_NEW_ set under the ticket_edit_ prefix. Keep the
     * two lists in step when a field is added.
     */
    TICKET_EDIT_PHONE("ticket_edit_PHONE"),
    TICKET_EDIT_EMAIL("ticket_edit_EMAIL"),
    TICKET_EDIT_NAME("ticket_edit_NAME"),
    TICKET_EDIT_MIDDLE_NAME("ticket_edit_MIDDLE_NAME"),
    TICKET_EDIT_SURNAME("ticket_edit_SURNAME"),
    TICKET_EDIT_COMMENT("ticket_edit_COMMENT"),
    TICKET_EDIT_HEAD("ticket_edit_HEAD"),
    /**
     * Sent when an edit is saved, separate from the per-field events above.
     */
    TICKET_EDIT_SAVE("ticket_edit_SAVE"),
    /**удаление номера**/
    TICKET_EDIT_PHONE_DELETE("ticket_edit_PHONE_DELETE"),
    /**изменение типа обращения**/
    TICKET_EDIT_TYPE_TICKET("ticket_edit_TYPE_TICKET"),
    /**изменение типа сделки**/
    TICKET_EDIT_TYPE_OPERATION("ticket_edit_TYPE_OPERATION"),
    /**изменение типа недвижимости**/
    TICKET_EDIT_TYPE_PROPERTY("ticket_edit_TYPE_PROPERTY"),
    /**изменение класса недвижимости**/
    TICKET_EDIT_CLASS_PROPERTY("ticket_edit_CLASS_PROPERTY"),
    /**нажатие на кнопку Проверить дубли**/
    TICKET_NEW_CHECK_DUBLI("ticket_new_CHECK_DUBLI"),
    /**события диалога clientCheckDublibottomShit**/
    TICKET_NEW_DUBLI_SHOW("ticket_new_dubli_SHOW"),
    /**
     * Outcomes of the duplicates dialog opened from the new-ticket screen, the one reported by
     * TICKET_NEW_DUBLI_SHOW.
     */
    TICKET_NEW_DUBLI_CANCEL("ticket_new_dubli_CANCEL"),
    TICKET_NEW_DUBLI_CHOOSE_SUC("ticket_new_dubli_CHOOSE_SUC"),
    TICKET_NEW_DUBLI_CHOOSE_ER("ticket_new_dubli_CHOOSE_ER"),
    /**события в меню Проверить дубли**/
    TICKET_MENU_CHECK_DUBLIH("ticket_menu_CHECK_DUBLIH"),
    /**события диалога clientCheckDublibottomShit в меню**/
    TICKET_DUBLI_CHOOSE_SUC("ticket_dubli_CHOOSE_SUC"),
    /**
     * Menu-path counterparts of TICKET_NEW_DUBLI_CHOOSE_SUC and TICKET_NEW_DUBLI_CHOOSE_ER. Their
     * strings lack the new_ part, so the two paths are counted apart.
     */
    TICKET_DUBLI_CHOOSE_ER("ticket_dubli_CHOOSE_ER"),
    /** нажатие на сам блок с источником в карточке тикета */
    TICKET_OPEN_SOURCE("ticket_OPEN_SOURCE"),
    /** успех отправки pix запроса на изменение данных источника */
    TICKET_EDIT_SOURCE_SUCCESS("ticket_EDIT_SOURCE_SUCCESS"),
    /** ошибка отправки pix запроса на изменение данных источника */
    TICKET_EDIT_SOURCE_ERROR("ticket_EDIT_SOURCE_ERROR"),
    /** успех отправки pix запроса на добавление источника */
    TICKET_ADD_SOURCE_SUCCESS("ticket_ADD_SOURCE_SUCCESS"),
    /** ошибка отправки pix запроса на добавление источника */
    TICKET_ADD_SOURCE_ERROR("ticket_ADD_SOURCE_ERROR"),

    /** POK_некорректные данные паспорта физлица **/
    TICKET_EDIT_PHYS_PASSPORT_INFO("ticket_edit_PHYS_PASSPORT_INFO"),
    /** POK_некорректные данные организации юр лица **/
    TICKET_EDIT_JUR_COMPANY_INFO("ticket_edit_JUR_COMPANY_INFO"),
    /** POK_некорректные данные ИП **/
    TICKET_EDIT_IP_INFORMATION("ticket_edit_IP_INFORMATION"),
    /** POK_старт ошибок при создании тикета с запросами*/
    TICKET_CREATE_METRICS_START("ticket_create_metrics_START"),
    /** POK_ошибки при создании тикета с запросами**/
    TICKET_CREATE_METRICS_ERROR("ticket_create_metrics_ERROR"),
    /**POK_старт ошибок при редактировании тикета с запросами **/
    TICKET_EDIT_METRICS_START("ticket_edit_metrics_START"),
    /**POK_ошибки при редактировании тикета с запросами **/
    TICKET_EDIT_METRICS_ERROR("ticket_edit_metrics_ERROR"),
    /**POK_добавление запроса при заведении тикета**/
    TICKET_NEW_ADD_DEMAND("ticket_new_ADD_DEMAND"),
    /**POK_успешное создание тикета с запросом (или несколькими)**/
    TICKET_NEW_CREATE_WITH_DEMAND_SUCCESS("ticket_new_CREATE_WITH_DEMAND_SUCCESS"),
    /**POK_не удалось создать тикет с запросом(ми)**/
    TICKET_NEW_CREATE_WITH_DEMAND_ERROR("ticket_new_CREATE_WITH_DEMAND_ERROR");

    /**
     * Returns the string given to the constant, never the constant's name().
     */
}
