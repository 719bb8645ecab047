package com.quararo.chat.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * Аналитика экрана сотрудников
 */
enum class SpecialistsAnalyticsEvents(override val eventName: String) : BaseAnalyticEvent {
    /** открытие списка сотрудников */
    SPECIALISTS_LIST_OPEN("specialists_OPEN"),

    /** нажатие на кнопку показать еще в моих специалистах */
    SPECIALISTS_LIST_SHOW_MINE("specialists_SHOW_MINE"),

    /** нажатие на кнопку показать еще в поиске специалиса */
    SPECIALISTS_LIST_SHOW_ALL("specialists_SHOW_ALL"),

    /** нажатие на поиск в поиске специалиста */
    SPECIALISTS_LIST_START_SEARCH("specialists_SEARCH"),

    /** нажатие на кнопку авторизовать в "мои" */
    SPECIALISTS_LIST_AUTH_CLICK("specialists_mine_LOGIN"),

    /** звонок по нажатию на кнопку */
    SPECIALISTS_LIST_ON_CALL_CLICK("specialists_CALL"),

    /** переход в почту по нажатию */
    SPECIALISTS_LIST_ON_EMAIL_CLICK("specialists_EMAIL"),

    /** переход в чат по нажатию */
    SPECIALISTS_LIST_ON_CHAT_CLICK("specialists_CHAT"),

    /** клик по специалисту - открыть карточку специалиста */
    SPECIALISTS_LIST_ON_SHOW("specialists_SHOW"),

    /** отправка сообщения в чате с сотрудником */
    SPECIALIST_CHAT_ON_SEND_MESSAGE("specialists_chat_SEND"),

    /** ошибка при отправке сообщения в чат с сотрудником */
    SPECIALIST_CHAT_ON_ERROR_SEND_MESSAGE("specialists_chat_SEND_ERROR"),

    /** сотрудник недоступен в чате */
    SPECIALIST_CHAT_UNAVAILIABLE("specialists_chat_UNAVAILIABLE"),

    /** обновление приложения в тикете */
    SPECIALIST_CHAT_UPDATE_APP("specialists_chat_UPDATE_APP"),

    /** ошибка в чате / тикете */
    SPECIALIST_CHAT_ERROR("specialists_chat_ERROR"),

    /** клик по кнопке сменить специалиста на экране нет доступных сотрудников */
    CHANGE_SPECIALIST_SEND_TICKET("specialists_change_SEND"),

    /** переход на экран оцнки отфилтрванного сотрудника */
    LEAVE_SPECIALIST_REVIEW("specialists_RATE"),

    /** отправка отзыва на отфильтрованного сотрудника */
    SEND_SPECIALIST_REVIEW("specialists_rate_SEND_MESSAGE"),

    //======================================
    //================Тикет=================
    //======================================

    /** переход на экран оцнки специалиста из тикета */
    LEAVE_TICKET_SPECIALIST_REVIEW("ticket_spec_RATE"),

    /** отправка отзыва на отфильтрованного сотрудника из тикета */
    SEND_TICKET_SPECIALIST_REVIEW("ticket_spec_rate_SEND_MESSAGE"),

    /** на отфильтрованном тикете поисходит нажтие на звонок/почту/отправка сообщения */
    SPECIALISTS_TICKET_ON_SNOW("ticket_spec_SHOW"),

    /** клик по кнопке сменить специалиста в тикете */
    CHANGE_TICKET_SPECIALIST_SEND_TICKET("ticket_spec_change_SEND"),

    /** переход в чат из тикета */
    SPECIALIST_TICKET_OPEN_CHAT("ticket_spec_CHAT"),

    //======================================
    //======================================
    //======================================

    /** нажатие на кнопку позвонить / написать на экране востановления профиля */
    SPECIALIST_SHOW_CALL("specialists_SHOW_CALL"),

    /** нажатие на кнопку написать специалисту на экране востановления профиля */
    SPECIALIST_SHOW_CHAT("specialists_SHOW_CHAT"),

    /** отправка сообщения в чате с клиентом */
    CLIENT_CHAT_ON_SEND_MESSAGE("chat_client_dialog_SEND"),

    /** ошибка при отправке сообщения в чат с клиентом */
    CLIENT_CHAT_ON_ERROR_SEND_MESSAGE("chat_client_dialog_SEND_ERROR"),

    /** переход по нажатию на пуш в чате с клиентом */
    CLIENT_CHAT_OPEN_PUSH("chat_client_OPEN_PUSH"),

    /** отправка ссылки на экран нет сотрудников */
    ON_SHARE_LINK_SENDED("chat_client_add_SEND_LINK"),

    /** нажатие на кнопку назад в экране фильтрованных сотрудников */
    SPECIALISTS_CHANGE_P("specialists_change_p"),

    /** клик по кнопке назад на экране плака тикет отфильтрован */
    TICKET_SPEC_CHANGE_P("ticket_spec_change_p"),

    /** показ "ошибка загрузки чатов" */
    CHATS_LOADING_ERROR("chats_LOADING_ERROR"),

    /** показ экрана фидбэка для сотрдуника в который вступил тикет */
    SPECIALISTS_FEEDBACK_OPEN("specialists_feedback_OPEN"),
    /**
     * This semicolon ends the constant list. Appending constants above it touches no other line.
     * Nothing checks that the event strings are unique, so two constants sharing a string would be
     * reported as one event. The prefixes group events by screen: specialists_, ticket_spec_ and
     * chat_client_.
     */
    ;
}
