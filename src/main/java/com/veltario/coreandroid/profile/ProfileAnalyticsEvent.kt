/*
 * Lists the analytics events for the profile link card; each one carries the event name string it
 * reports through BaseAnalyticEvent.
 */
package com.veltario.coreandroid.profile

import com.talmetec.BaseAnalyticEvent

enum class ProfileAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    PROFILE_LINK_CARD_SHARE("profile_link_card_SHARE"),
    PROFILE_LINK_CARD_CREATE("profile_link_card_CREATE"),
    PROFILE_LINK_CARD_ETAGIPRO("profile_link_card_ETAGIPRO"),
}
