package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Most fetch steps have a SUCCESS/ERROR pair: conditions, photos and plans. The three
 * UPLOAD_STORIES_ kind entries name what the story is added for. They share one SUCCESS/ERROR
 * pair.
 */
enum class ShareAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    // Нажатие на объект в выборе объекта для продвижения
    SHARE_SELECT_RIES("share_SELECT_RIES"),

    // Получение условий объекта
    SHARE_RIES_UPLOAD_DOC_SUCCESS("share_ries_UPLOAD_DOC_SUCCESS"),

    // Ошибка получения условий объекта
    SHARE_RIES_UPLOAD_DOC_ERROR("share_ries_UPLOAD_DOC_ERROR"),

    // Получение фото
    SHARE_RIES_UPLOAD_PHOTO_SUCCESS("share_ries_UPLOAD_PHOTO_SUCCESS"),

    // Ошибка получения фото
    SHARE_RIES_UPLOAD_PHOTO_ERROR("share_ries_UPLOAD_PHOTO_ERROR"),

    // Получение планировок
    SHARE_RIES_UPLOAD_PLAN_SUCCESS("share_ries_UPLOAD_PLAN_SUCCESS"),

    // Ошибка получения планировок
    SHARE_RIES_UPLOAD_PLAN_ERROR("share_ries_UPLOAD_PLAN_ERROR"),

    // Добавляется сторис по объекту
    SHARE_RIES_UPLOAD_STORIES_OBJECTS("share_ries_UPLOAD_STORIES_OBJECTS"),

    // Добавляется сторис по ЖК
    SHARE_RIES_UPLOAD_STORIES_JK("share_ries_UPLOAD_STORIES_JK"),

    // Добавляется сторис по ДП
    SHARE_RIES_UPLOAD_STORIES_VILLAGE("share_ries_UPLOAD_STORIES_VILLAGE"),

    // Сторис добавлена
    SHARE_RIES_UPLOAD_STORIES_SUCCESS("share_ries_UPLOAD_STORIES_SUCCESS"),

    // Ошибка добавления сторис
    SHARE_RIES_UPLOAD_STORIES_ERROR("share_ries_UPLOAD_STORIES_ERROR"),
}
