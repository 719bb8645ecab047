/*
 * Defines deep link analytics events as success and error pairs for seven link targets. Each
 * constant passes a fixed eventName string that BaseAnalyticEvent declares.
 */
package com.mirarel.business.analytics.deeplink

import com.talmetec.BaseAnalyticEvent

enum class DeepLinkAnalyticsEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    /**
     * The strings are written out per constant rather than derived from the name, so renaming a
     * constant leaves the reported name unchanged.
     */
    LINK_OBJECT_SUCCESS("link_OBJECT_SUCCESS"),
    LINK_OBJECT_ERROR("link_OBJECT_ERROR"),
    LINK_JK_SUCCESS("link_JK_SUCCESS"),
    LINK_JK_ERROR("link_JK_ERROR"),
    LINK_JK_FLAT_SUCCESS("link_JK_FLAT_SUCCESS"),
    LINK_JK_FLAT_ERROR("link_JK_FLAT_ERROR"),
    LINK_ECO_OBJECT_SUCCESS("link_eco_OBJECT_SUCCESS"),
    LINK_ECO_OBJECT_ERROR("link_eco_OBJECT_ERROR"),
    LINK_ECO_CONTRACT_SUCCESS("link_eco_CONTRACT_SUCCESS"),
    LINK_ECO_CONTRACT_ERROR("link_eco_CONTRACT_ERROR"),
    LINK_ECO_TICKET_SUCCESS("link_eco_TICKET_SUCCESS"),
    LINK_ECO_TICKET_ERROR("link_eco_TICKET_ERROR"),
    LINK_ECO_MORTGAGE_SUCCESS("link_eco_MORTGAGE_SUCCESS"),
    LINK_ECO_MORTGAGE_ERROR("link_eco_MORTGAGE_ERROR"),
    ;
}
