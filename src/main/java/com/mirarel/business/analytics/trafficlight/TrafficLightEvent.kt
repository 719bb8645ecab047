package com.mirarel.business.analytics.trafficlight

import com.talmetec.BaseAnalyticEvent

/**
 * Constant names and sent strings often differ; for example, MY_TRAFFIC_LIGHT_TAB_OPENED sends
 * "rating_OPEN_MY". Match reported events by the string, not the constant.
 */
enum class TrafficLightEvent(override val eventName: String) : BaseAnalyticEvent {

    /**
     * Ещё на светофорах
     */
    MORE_RATING("MORE_RATING"),

    /**
     * Открытие экрана каталога "Мой светофор"
     */
    RATING_OPEN("rating_OPEN"),

    /**
     * Таб "Мой светофор"
     */
    MY_TRAFFIC_LIGHT_TAB_OPENED("rating_OPEN_MY"),

    /**
     * Таб общих светофоров
     */
    COMMON_TRAFFIC_LIGHT_TAB_OPENED("rating_OPEN_ALL"),

    /**
     * Изменение даты на экране "Мой светофор"
     */
    MY_TRAFFIC_LIGHT_CHANGE_DATE("rating_CHANGE_DATE"),

    /**
     * Изменение даты на общем экране светофоров
     */
    COMMON_TRAFFIC_LIGHT_CHANGE_DATE("rating_filter_CHANGE_DATE"),

    /**
     * Изменение типа светофора на общем экране светофоров
     */
    COMMON_TRAFFIC_LIGHT_CHANGE_TYPE("rating_filter_CHANGE_SVETOFOR"),

    /**
     * Изменение отдела на общем экране светофоров
     */
    COMMON_TRAFFIC_LIGHT_CHANGE_MANAGER("rating_filter_MANAGER"),

    /**
     * Изменение риелтора на общем экране светофоров
     */
    COMMON_TRAFFIC_LIGHT_CHANGE_REALTOR("rating_filter_RIELTOR"),

    /**
     * Изменение типа рейтинга на общем экране светофоров
     */
    COMMON_TRAFFIC_LIGHT_CHANGE_CATEGORY("rating_filter_CATEGORY"),

    /**
     * Подгрузка следующей страницы на списке рейтинга светофоров
     */
    COMMON_TRAFFIC_LIGHT_LOAD_NEW_PAGE("rating_SC_LIST"),

    /**
     * Sent as "rating_SHOW_INF", which cannot be guessed from the constant name.
     */
    TRAFFIC_LIGHT_SHOW_LEGEND("rating_SHOW_INF"),

    /**
     * The trailing comma lets new constants be appended without editing this line.
     */
    TRAFFIC_DYNAMIC_OPENED("rating_SHOW_COUNT"),
}
