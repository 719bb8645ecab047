package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Each detail screen that opens a video gets its own event name.
 */
enum class VideoAnalyticsEvents(override val eventName: String) : BaseAnalyticEvent {
    // Открытие видео в детальной объекта
    OBJECT_VIEW_VIDEO("object_view_VIDEO"),

    // Нажатие на видео в детальной ЖК
    JK_VIDEO_OPEN("jk_VIDEO_OPEN"),

    // Нажатие на видео в детальной ДП / КП / ТхК
    COTTAGE_VILLAGE_VIDEO_OPEN("cottage_village_VIDEO_OPEN")
}
