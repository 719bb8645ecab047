/*
 * Names the analytics events for the web view screen, grouped by topic. The groups are screen
 * setup, messages in each direction, errors, external links, file picking, payments, and the
 * success or error of each ticket type. Each event name is the constant name with its WV prefix
 * written in lowercase.
 */
package com.veltario.spacewebview.analytics

import com.talmetec.BaseAnalyticEvent

enum class WebViewAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    WV_INIT_SCREEN("wv_INIT_SCREEN"),
    WV_ACTION_FROM_WEB("wv_ACTION_FROM_WEB"),
    WV_ACTION_TO_WEB("wv_ACTION_TO_WEB"),

    WV_ERROR("wv_ERROR"),
    WV_PAGE_VISIBLE("wv_PAGE_VISIBLE"),

    WV_INSTANCE_ERROR("wv_INSTANCE_ERROR"),

    WV_OPEN_LINK_IN_BROWSER("wv_OPEN_LINK_IN_BROWSER"),
    WV_OPEN_LINK_IN_BROWSER_ER("wv_OPEN_LINK_IN_BROWSER_ER"),

    WV_OPEN_FILE_PICKER("wv_OPEN_FILE_PICKER"),
    WV_ON_FILES_RECEIVED("wv_ON_FILES_RECEIVED"),

    WV_PAYMENT_SUCCESS("wv_PAYMENT_SUCCESS"),
    WV_PAYMENT_ERROR("wv_PAYMENT_ERROR"),

    WV_CREATE_MORT_SUCCESS("wv_CREATE_MORT_SUCCESS"),
    WV_CREATE_MORT_ERROR("wv_CREATE_MORT_ERROR"),

    WV_CREATE_CONTR_SUCCESS("wv_CREATE_CONTR_SUCCESS"),
    WV_CREATE_CONTR_ERROR("wv_CREATE_CONTR_ERROR"),

    WV_CREATE_INS_SUCCESS("wv_CREATE_INS_SUCCESS"),
    WV_CREATE_INS_ERROR("wv_CREATE_INS_ERROR")
}
