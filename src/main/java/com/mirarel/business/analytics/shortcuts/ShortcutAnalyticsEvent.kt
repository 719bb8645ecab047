/*
 * Lists four BaseAnalyticEvent constants whose eventName strings use a fast_menu_ prefix the
 * constant names lack, e.g. SHORTCUT_OPEN_PHONE_BOOK gives fast_menu_CATALOG.
 */
package com.mirarel.business.analytics.shortcuts

import com.talmetec.BaseAnalyticEvent

enum class ShortcutAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    SHORTCUT_OPEN_CREATE_TICKET(eventName = "fast_menu_CREATE_TICKET"),
    SHORTCUT_OPEN_QR(eventName = "fast_menu_QR"),
    SHORTCUT_OPEN_PHONE_BOOK(eventName = "fast_menu_CATALOG"),
    SHORTCUT_OPEN_SHARE(eventName = "fast_menu_SHARE_VELTARIO")
}
