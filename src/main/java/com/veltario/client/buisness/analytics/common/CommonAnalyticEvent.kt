/*
 * Enum constants are analytics events for the More screen items and the fast menu mail entries;
 * each carries the exact name string that it exposes as eventName.
 */
package com.veltario.client.buisness.analytics.common

import com.talmetec.BaseAnalyticEvent

enum class CommonAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    MORE_SHARE_APP("more_SHARE"),
    MORE_RATE_APP("more_RATE"),
    MORE_ETAGIPRO("more_ETAGIPRO"),
    MORE_TRAINING("more_TRAINING"),
    MORE_CHATBOT("more_CHATBOT"),
    MORE_SEND_INDLINK("more_SEND_INDLINK"),
    MORE_LOADING_ERROR("more_LOADING_ERROR"),
    MORE_DOWNLOAD_ECHAT("more_DOWNLOAD_ECHAT"),
    FAST_MENU_MAIL_ZIMBRA("fast_menu_MAIL_ZIMBRA"),
    FAST_MENU_MAIL_ECLOUD("fast_menu_MAIL_ECLOUD"),
}
