/*
 * Names the share events reported to analytics, each constant supplying the string that implements
 * BaseAnalyticEvent's eventName, with success and error pairs for document, photo and plan
 * uploads.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class ShareAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * Event strings are passed on exactly as written, mixed case included.
     */
    SHARE_SELECT_RIES("share_SELECT_RIES"),
    SHARE_RIES_UPLOAD_DOC_SUCCESS("share_ries_UPLOAD_DOC_SUCCESS"),
    SHARE_RIES_UPLOAD_DOC_ERROR("share_ries_UPLOAD_DOC_ERROR"),
    SHARE_RIES_UPLOAD_PHOTO_SUCCESS("share_ries_UPLOAD_PHOTO_SUCCESS"),
    SHARE_RIES_UPLOAD_PHOTO_ERROR("share_ries_UPLOAD_PHOTO_ERROR"),
    SHARE_RIES_UPLOAD_PLAN_SUCCESS("share_ries_UPLOAD_PLAN_SUCCESS"),
    SHARE_RIES_UPLOAD_PLAN_ERROR("share_ries_UPLOAD_PLAN_ERROR")
}
