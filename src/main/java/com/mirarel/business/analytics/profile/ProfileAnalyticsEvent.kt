package com.mirarel.business.analytics.profile

import com.talmetec.BaseAnalyticEvent

/**
 * Strings are "profile_" plus an upper-case action, with lower-case middle segments for sub-areas
 * such as link, catalogs or manager. The notification constants are singular while their strings
 * use "notifications". Link and catalog actions come as a click event followed by a success or
 * error event.
 */
enum class ProfileAnalyticsEvent(override val eventName: String): BaseAnalyticEvent {
    /**
     * Открытие экрана профиля
     */
    PROFILE_OPEN(eventName = "profile_OPEN"),

    /**
     * Нажатие на "баланс"
     */
    PROFILE_BALANCE(eventName = "profile_BALANCE"),

    /**
     * Свайп по тумблеру - включение уведомлений
     */
    PROFILE_NOTIFICATION_ON(eventName = "profile_notifications_ON"),

    /**
     * Свайп по тумблеру - отключение уведомлений
     */
    PROFILE_NOTIFICATION_OFF(eventName = "profile_notifications_OFF"),

    /**
     * Нажатие на кнопку "выйти"
     */
    PROFILE_LOGOUT(eventName = "profile_LOGOUT"),

    /**
     * Нажатие на кнопку с номером телефона менеджера
     */
    PROFILE_MANAGER_CALL(eventName = "profile_manager_CALL"),

    /**
     * Клик на информации по ссылке
     */
    PROFILE_LINK_SHOW_INF(eventName = "profile_link_SHOW_INF"),

    /**
     * Отправка ссылки
     */
    PROFILE_SEND_LINK(eventName = "profile_SEND_LINK"),

    /**
     * Нажали на кнопку "получить ссылку"
     */
    PROFILE_GET_LINK(eventName = "profile_GET_LINK"),

    /**
     * Нажали на кнопку "получить ссылку повторно"
     */
    PROFILE_GET_LINK_REPEAT(eventName = "profile_GET_LINK_REPEAT"),

    /**
     * УСПЕШНО Создали ссылку
     */
    PROFILE_GET_LINK_SUCCESS(eventName = "profile_GET_LINK_SUCCESS"),

    /**
     * ОШИБКА при создании ссылки
     */
    PROFILE_GET_LINK_ERROR(eventName = "profile_GET_LINK_ERROR"),

    /**
     * Выбор темы
     */
    PROFILE_COLOR_THEME(eventName = "profile_COLOR_THEME"),

    /**
     * Клик по кнопке добавления каталогов (или редактирование)
     */
    PROFILE_CATALOGS_UPDATE(eventName = "profile_catalogs_UPDATE"),

    /**
     * Успешно обновили каталоги
     */
    PROFILE_CATALOGS_UPDATE_SUCCESS(eventName = "profile_catalogs_UPDATE_SUCCESS"),

    /**
     * Ошибка при обновлении каталогов
     */
    PROFILE_CATALOGS_UPDATE_ERROR(eventName = "profile_catalogs_UPDATE_ERROR"),

    /**
     * Нажатие на ссылку в карточке.
     */
    PROFILE_LINK_CARD_OPEN(eventName = "profile_link_card_OPEN")
}
