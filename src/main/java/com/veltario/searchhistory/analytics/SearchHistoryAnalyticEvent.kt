package com.veltario.searchhistory.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Событие в аналитике для взаимодействия с историей подброки
 */
enum class SearchHistoryAnalyticEvent(
    override val eventName: String
): BaseAnalyticEvent {

    /**
     * Открыт экран "Мои подборки"
     */
    HISTORY_OPEN("history_OPEN"),

    /**
     * Открыт элемент истории подборок
     */
    HISTORY_ITEM_OPEN("history_item_OPEN"),

    /**
     * Открыто контекстное меню у элемента подборки
     */
    HISTORY_ITEM_MORE("history_item_MORE"),

    /**
     * Открыт выбор источника
     */
    SEARCH_OPEN("search_OPEN"),

    /**
     * Открыт выбор "сохранить подборку" для элемента
     */
    SEARCH_OPEN_SAVE("search_OPEN_SAVE"),

    /**
     * Открыт выбор параметров для элемента
     */
    SEARCH_ITEM_OPEN("search_item_OPEN"),

    /**
     * Открыть фильтр для выбранного элемента
     */
    SEARCH_ITEM_FILTER("search_item_FILTER"),

    /**
     * Задать имя для сохранения выбранной подлборки
     */
    SEARCH_ITEM_SAVE("search_item_SAVE"),

    /**
     * Удалить выбранный элемент
     */
    SEARCH_ITEM_DELETE("search_item_DELETE"),

    /**
     * Включить уведомления для сохраненного элемента
     */
    SEARCH_ITEM_NOTIFICATION_ON("search_item_notification_ON"),

    /**
     * Отключить оповещения для сохраненного по подборке
     */
    SEARCH_ITEM_NOTIFICATION_OFF("search_item_notification_OFF"),

    /**
     * Добавление объекта в список подборок
     */
    OBJECT_LIST_DEMAND_ADD("object_list_demand_ADD"),

    /**
     * Создание подборки из списка ЖК
     */
    OBJECT_LIST_DEMAND_CREATE("object_list_demand_CREATE"),

    /**
     * Подборка создана из списка ЖК
     */
    OBJECT_LIST_DEMAND_CREATE_SUCCESS("object_list_demand_CREATE_SUCCESS"),

    /**
     * При создании подборки из списка ЖК произошла ошибка
     */
    OBJECT_LIST_DEMAND_CREATE_ERROR("object_list_demand_CREATE_ERROR"),

    /**
     * Открыство окно подписки на объекты в истории подборок
     */
    HISTORY_SUBSCRIBE_OPEN("history_SUBSCRIBE_OPEN"),

    /**
     * Включение автоматической подписки на новые объекты для подборки в истории подборок
     */
    HISTORY_ITEM_SUBSCRIBE("history_item_SUBSCRIBE"),

    /**
     * Отключение автоматической подписки на новые объекты для подборки в истории подборок
     */
    HISTORY_ITEM_UNSUBSCRIBE("history_item_UNSUBSCRIBE"),

    /**
     * Привязка двух ЖК в истории подборок
     */
    HISTORY_ITEM_BIND("history_item_BIND"),

    /**
     * Привязка ЖК в истории подборок прошла успешно
     */
    HISTORY_ITEM_BIND_SUCCESS("history_itm_BIND_SUCCESS"),

    /**
     * Привязка ЖК в истории подборок произошла с ошибкой
     */
    HISTORY_ITEM_BIND_ERROR("history_item_BIND_ERROR"),

    /**
     * Подтвержден процесс создания подборки из списка ЖК
     */
    OBJECT_LIST_DEMAND_CREATE_START("object_list_demand_CREATE_START"),

    /**
     * На этапе создания подборки из списка ЖК произошла ошибка получения данных
     */
    OBJECT_LIST_DEMAND_CREATE_ERROR_LOADING("object_list_demand_CREATE_ERROR_LOADING"),

    /**
     * Подтреждена привязка двух ЖК в истории подборок
     */
    HISTORY_ITEM_BIND_START("history_item_BIND_START"),

    /**
     * Привязка двух ЖК в истории подборок закончилось ошибкой
     */
    HISTORY_ITEM_BIND_ERROR_LOADING("history_item_BIND_ERROR_LOADING")
    /**
     * The semicolon ends the constant list and is required because the enum declares a member
     * below it; removing it breaks compilation.
     */
    ;

    /**
     * Returns the string given to the constant, not its Kotlin name. The two differ in case, for
     * example HISTORY_OPEN sends "history_OPEN", so renaming a constant leaves the reported event
     * unchanged, while editing the string changes what analytics receives. The strings are not
     * derived from the names, so each one must be checked by hand when it is added or changed.
     */

}
