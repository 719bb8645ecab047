package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Each constant exposes its string through BaseAnalyticEvent.eventName. That string is what leaves
 * the enum, not the constant name, so a constant can be renamed freely but the string cannot. The
 * prefix casing is not uniform: Stories_object_, stories_object_ and stories_upload_ all appear.
 * Copy the exact string when adding or matching an event.
 */
enum class ObjectStoriesAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    // Добавление stories
    STORIES_OBJECT_JK("Stories_object_JK"),
    STORIES_OBJECT_VTOR("Stories_object_VTOR"),
    STORIES_OBJECT_OUT("Stories_object_OUT"),
    STORIES_OBJECT_VILLAGE("Stories_object_VILLAGE"),
    STORIES_OBJECT_COM("Stories_object_COM"),
    STORIES_OBJECT_GAR("Stories_object_GAR"),

    // Превью для сторис
    STORIES_OBJECT_PREVIEW("Stories_object_PREVIEW"),

    // Успешно добавлена сторис
    STORIES_OBJECT_ADD_SUCCESS("Stories_object_ADD_SUCCESS"),

    // Ошибка добавления сторис
    STORIES_OBJECT_ADD_ERROR("Stories_object_ADD_ERROR"),

    // Просмотр сторис
    STORIES_OBJECT_OPEN_VIEW("Stories_object_OPEN_VIEW"),

    // Пауза просмотра сторис
    STORIES_OBJECT_VIEW_PAUSE("Stories_object_view_PAUSE"),

    // Пауза просмотра сторис: нажатие долгое и не отпускал
    STORIES_OBJECT_VIEW_LONGTAP_PAUSE("Stories_object_view_longtap_PAUSE"),

    // Закрытие просмотра сторис
    STORIES_OBJECT_VIEW_CLOSE("Stories_object_view_CLOSE"),

    // Нажатие трех точек в сторис
    STORIES_OBJECT_VIEW_MENU("Stories_object_view_MENU"),

    // Скачать сторис
    STORIES_OBJECT_VIEW_M_DOWNLOAD("Stories_object_view_m_DOWNLOAD"),

    // Удалить сторис
    STORIES_OBJECT_VIEW_M_CANCEL("Stories_object_view_m_CANCEL"),

    // Успешное удаление сторис
    STORIES_OBJECT_VIEW_M_CANCEL_SUC("Stories_object_view_m_CANCEL_SUC"),

    // Ошибка удаления сторис
    STORIES_OBJECT_VIEW_M_CANCEL_ER("Stories_object_view_m_CANCEL_ER"),

    // Успешное получение данных генерации превью
    STORIES_OBJECT_GENERATION_PREVIEW_TIME_SUCCESS("stories_object_GENERATION_PREVIEW_TIME_SUCCESS"),

    // Ошибка получения данных генерации превью
    STORIES_OBJECT_GENERATION_PREVIEW_TIME_ERROR("stories_object_GENERATION_PREVIEW_TIME_ERROR"),

    // Начало выполнения загрузки stories
    STORIES_UPLOAD_START("stories_upload_START"),

    // Ошибка во время загрузки stories
    STORIES_UPLOAD_ERROR("stories_upload_ERROR")
}
