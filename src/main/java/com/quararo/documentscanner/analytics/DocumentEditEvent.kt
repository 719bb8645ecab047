/*
 * Lists the analytics events for the scan alert, the editing screen and the preview, each carrying
 * the exact string exposed as eventName of BaseAnalyticEvent.
 */
package com.quararo.documentscanner.analytics

import com.talmetec.BaseAnalyticEvent

enum class DocumentEditEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * Casing in the strings differs between groups, for example SCAN_ALERT here against scan_OPEN
     * below, so each string has to be kept exactly as written.
     */
    TICKET_DOCS_SCAN_ALERT("ticket_docs_SCAN_ALERT"),
    TICKET_DOCS_SCAN_ALERT_YES("ticket_docs_SCAN_ALERT_YES"),
    TICKET_DOCS_SCAN_ALERT_NO("ticket_docs_SCAN_ALERT_NO"),

    // Экран редактирования документа
    TICKET_DOCS_SCAN_OPEN("ticket_docs_scan_OPEN"),

    TICKET_DOCS_SCAN_BLACK_AND_WHITE("ticket_docs_scan_BLACK_AND_WHITE"),
    TICKET_DOCS_SCAN_RESET("ticket_docs_scan_RESET"),
    TICKET_DOCS_SCAN_RESET_YES("ticket_docs_scan_RESET_YES"),

    TICKET_DOCS_SCAN_RESET_NO("ticket_docs_scan_RESET_NO"),
    TICKET_DOCS_SCAN_ROTATE("ticket_docs_scan_ROTATE"),
    TICKET_DOCS_SCAN_CROP("ticket_docs_scan_CROP"),
    TICKET_DOCS_SCAN_CROP_SESSION("ticket_docs_scan_CROP_SESSION"),

    TICKET_DOCS_SCAN_CROP_ENABLE("ticket_docs_scan_CROP_ENABLE"),
    TICKET_DOCS_SCAN_CROP_DISABLE("ticket_docs_scan_CROP_DISABLE"),
    /**
     * The two disable answers end in _Y and _N, unlike RESET_YES and RESET_NO, so the event string
     * cannot be derived from the constant name.
     */
    TICKET_DOCS_SCAN_CROP_DISABLE_YES("ticket_docs_scan_CROP_DISABLE_Y"),
    TICKET_DOCS_SCAN_CROP_DISABLE_NO("ticket_docs_scan_CROP_DISABLE_N"),


    TICKET_DOCS_SCAN_HELP("ticket_docs_scan_HELP"),
    /**
     * Whether the document was changed is sent as two separate events, not as one event with a
     * parameter.
     */
    TICKET_DOCS_SCAN_CHANGED_NEXT("ticket_docs_scan_changed_NEXT"),
    TICKET_DOCS_SCAN_UNCHANGED_NEXT("ticket_docs_scan_unchanged_NEXT"),

    TICKET_DOCS_SCAN_PREVIEW_OPEN("ticket_docs_scan_preview_OPEN"),
    TICKET_DOCS_SCAN_PREVIEW_BACK("ticket_docs_scan_preview_BACK"),
    TICKET_DOCS_SCAN_PREVIEW_SAVE("ticket_docs_scan_preview_SAVE"),
    TICKET_DOCS_SCAN_PREVIEW_P_SAVE("ticket_docs_scan_preview_p_SAVE"),

    TICKET_DOCS_SCAN_MANUAL("ticket_docs_SCAN_MANUAL"),
    TICKET_DOCS_READ_AS_BYTE_ARRAY_ERROR("ticket_docs_READ_AS_BYTE_ARRAY_ERROR")
}
