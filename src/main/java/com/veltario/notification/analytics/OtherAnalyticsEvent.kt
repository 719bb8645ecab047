/*
 * Lists analytics event names for push notifications and implements BaseAnalyticEvent, so each
 * constant can be passed wherever an event is expected. The first two groups pair a show event
 * with an open event for the same push kind.
 */
package com.veltario.notification.analytics

import com.talmetec.BaseAnalyticEvent

enum class OtherAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    FEEDBACK_SHOW_PUSH("feedback_SHOW_PUSH"),
    SAFE_DEAL_SHOW_PUSH("safe_deal_SHOW_PUSH"),
    BUY_NEWHOUSES_SHOW_PUSH("buy_newhouses_SHOW_PUSH"),
    BONUS_SHOW_PUSH("bonus_SHOW_PUSH"),

    FEEDBACK_OPEN_PUSH("feedback_OPEN_PUSH"),
    SAFE_DEAL_OPEN_PUSH("safe_deal_OPEN_PUSH"),
    BUY_NEWHOUSES_OPEN_PUSH("buy_newhouses_OPEN_PUSH"),
    BONUS_OPEN_PUSH("bonus_OPEN_PUSH"),

    /**
     * From here on there are only show events. The string that is sent does not always follow the
     * constant name, so renaming a constant leaves the reported event unchanged.
     */
    GIFT_FLAT_SHOW_PUSH("kvp_SHOW_PUSH"),
    ONLINE_CONSULTANT_SHOW_PUSH("onlinecons_SHOW_NOTIFICATION"),
    PERSONAL_MANAGER_SHOW_PUSH("personal_manager_SHOW_PUSH"),
    PERSONAL_MANAGER_REPLACE_SHOW_PUSH("personal_manager_replace_SHOW_PUSH"),
    TICKET_STATUS_SHOW_PUSH("ticket_status_SHOW_PUSH"),
    OBJECT_SEARCH_SHOW_PUSH("objects_search_SHOW_PUSH"),
    PHOTO_SHOW_PUSH("photo_SHOW_PUSH"),
    PRESENT_SHOW_PUSH("present_SHOW_PUSH"),
    VELTARIO_BONUS_SHOW_PUSH("lp_SHOW_PUSH"),
    TICKET_MORTGAGE_INSURANCE_SHOW_PUSH("ticket_mortgage_insurance_SHOW_PUSH"),
    TICKET_SELL_SHOW_PUSH("ticket_sell_SHOW_PUSH"),
    TICKET_RENT_SHOW_PUSH("ticket_rent_SHOW_PUSH"),
    COUNTER_DEAL_SHOW_PUSH("counter_deal_SHOW_PUSH"),
}
