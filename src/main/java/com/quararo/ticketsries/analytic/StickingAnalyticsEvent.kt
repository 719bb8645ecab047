/*
 * Names the analytic events for creating sticking and banner records. Each constant only supplies
 * its constructor string as BaseAnalyticEvent's eventName. Two prefixes, objects_adv_ and
 * inst_adv_, cover the same outcomes.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class StickingAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {

    /**
     * The six objects_adv entries and the six inst_adv entries list the same three actions,
     * sticking, banner inst and banner, each with SUCCESS and ERROR.
     */
    OBJECTS_ADV_CREATE_STICKING_SUCCESS("objects_adv_CREATE_STICKING_SUCCESS"),
    OBJECTS_ADV_CREATE_STICKING_ERROR("objects_adv_CREATE_STICKING_ERROR"),
    OBJECTS_ADV_CREATE_BANNER_INST_SUCCESS("objects_adv_CREATE_BANNER_INST_SUCCESS"),
    OBJECTS_ADV_CREATE_BANNER_INST_ERROR("objects_adv_CREATE_BANNER_INST_ERROR"),
    OBJECTS_ADV_CREATE_BANNER_SUCCESS("objects_adv_CREATE_BANNER_SUCCESS"),
    OBJECTS_ADV_CREATE_BANNER_ERROR("objects_adv_CREATE_BANNER_ERROR"),

    /**
     * From here the strings swap the objects_adv_ prefix for inst_adv_ and keep the same suffixes.
     */
    INST_ADV_CREATE_STICKING_SUCCESS("inst_adv_CREATE_STICKING_SUCCESS"),
    INST_ADV_CREATE_STICKING_ERROR("inst_adv_CREATE_STICKING_ERROR"),

    INST_ADV_CREATE_BANNER_INST_SUCCESS("inst_adv_CREATE_BANNER_INST_SUCCESS"),
    INST_ADV_CREATE_BANNER_INST_ERROR("inst_adv_CREATE_BANNER_INST_ERROR"),
    INST_ADV_CREATE_BANNER_SUCCESS("inst_adv_CREATE_BANNER_SUCCESS"),
    INST_ADV_CREATE_BANNER_ERROR("inst_adv_CREATE_BANNER_ERROR")
}
