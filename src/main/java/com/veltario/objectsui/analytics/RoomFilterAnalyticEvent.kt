package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Constant names spell OPEN_FLAT_FILTER, while the strings use the shorter objects_view_jk_FLTR_
 * prefix. Some tails also differ, for example FLOOR_NOT_FIRST sends FLOOR_NOT_1. Price, area and
 * floor each come as a MIN/MAX pair, for the "from" and "to" fields. Match recorded events by
 * string, never by constant name.
 */
enum class RoomFilterAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    // Открыть фильтр по квартирам из ЖК - Выбор Цены - ОТ
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MIN("objects_view_jk_FLTR_PRICE_MIN"),

    // Открыть фильтр по квартирам из ЖК - Выбор Цены - ДО
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_PRICE_MAX("objects_view_jk_FLTR_PRICE_MAX"),

    // Открыть фильтр по квартирам из ЖК - Выбор Площадь - ОТ
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MIN("objects_view_jk_FLTR_SQUARE_MIN"),

    // Открыть фильтр по квартирам из ЖК - Выбор Площадь - ДО
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_SQUARE_MAX("objects_view_jk_FLTR_SQUARE_MAX"),

    // Открыть фильтр по квартирам из ЖК - Выбор Этаж - ОТ
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MIN("objects_view_jk_FLTR_FLOOR_MIN"),

    // Открыть фильтр по квартирам из ЖК - Выбор Этаж - ДО
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_MAX("objects_view_jk_FLTR_FLOOR_MAX"),

    // Открыть фильтр по квартирам из ЖК - Выбор Дата сдачи - ДО
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_DEADLINE("objects_view_jk_FLTR_DEADLINE"),

    // Открыть фильтр по квартирам из ЖК - Выбор Сейчас в работе
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_ON_DEADLINE("objects_view_jk_FLTR_ON_DEADLINE"),

    // Открыть фильтр по квартирам из ЖК - Выбор Не первый этаж
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_FIRST("objects_view_jk_FLTR_FLOOR_NOT_1"),

    // Открыть фильтр по квартирам из ЖК - Выбор Не последний этаж
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_FLOOR_NOT_LAST("objects_view_jk_FLTR_FLOOR_NOT_LAST"),

    // Открыть фильтр по квартирам из ЖК - Выбор Оставлять ЖК и корпус
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_KEEP_JK("objects_view_jk_FLTR_KEEP_JK"),

    // Открыть фильтр по квартирам из ЖК - Нажатие "Применить"
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_APPLY("objects_view_jk_FLTR_APPLY"),

    // Открыть фильтр по квартирам из ЖК - Нажатие "Отмена"
    OBJECTS_VIEW_JK_OPEN_FLAT_FILTER_CANCEL("objects_view_jk_FLTR_CANCEL")
}
