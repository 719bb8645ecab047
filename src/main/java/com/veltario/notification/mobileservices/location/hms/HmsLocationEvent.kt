package com.veltario.notification.mobileservices.location.hms

import com.talmetec.BaseAnalyticEvent

/**
 * Ивенты для аналитики HMS геопозиции
 */
enum class HmsLocationEvent(override val eventName: String) : BaseAnalyticEvent {

    /** запуск поиска HMS геопозиции  */
    HMS_LOCATION_START("HMS_LOCATION_start"),

    /** ошибка при поиске HMS геопозиции  */
    HMS_LOCATION_ERROR("HMS_LOCATION_error")

}
