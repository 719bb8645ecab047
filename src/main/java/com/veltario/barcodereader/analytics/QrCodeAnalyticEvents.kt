/*
 * Analytics event names for QR sign-in and QR registration, each paired with send, success and
 * error steps.
 */
package com.veltario.barcodereader.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * The names mix letter case, so each string is sent exactly as written.
 */
enum class QrCodeAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    MORE_QR_AUTH("more_QR_AUTH"),
    MORE_QR_AUTH_SEND("more_qr_auth_SEND"),
    MORE_QR_AUTH_SUCCESS("more_qr_auth_SUCCESS"),
    MORE_QR_AUTH_ERROR("more_qr_auth_ERROR"),
    MORE_REGISTRATION("more_REGISTRATION"),
    MORE_REGISTRATION_SEND("more_registration_SEND"),
    MORE_REGISTRATION_SUCCESS("more_registration_SUCCESS"),
    MORE_REGISTRATION_ERROR("more_registration_ERROR"),
    MORE_REGISTRATION_NOT_FOUND("more_registration_NOT_FOUND"),
}
