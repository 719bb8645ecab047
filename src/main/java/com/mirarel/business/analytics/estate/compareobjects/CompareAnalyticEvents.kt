/*
 * Defines analytic events for the object compare list: each constant implements BaseAnalyticEvent
 * by passing its own fixed string as eventName, so renaming a constant leaves that string
 * unchanged.
 */
package com.mirarel.business.analytics.estate.compareobjects

import com.talmetec.BaseAnalyticEvent

enum class CompareAnalyticEvents(override val eventName: String): BaseAnalyticEvent {
    OBJECTS_SELECT_LIST_OPEN_COMPARE(eventName = "objects_select_list_OPEN_COMPARE"),
    OBJECTS_SELECT_LIST_OPEN_LIST(eventName = "objects_select_list_OPEN_LIST"),
    OBJECTS_SELECT_LIST_COMPARE_DELETE(eventName = "objects_select_list_compare_DELETE"),
    OBJECTS_SELECT_LIST_COMPARE_SCROLL(eventName = "objects_select_list_compare_SCROLL"),
    OBJECTS_SELECT_LIST_COMPARE_SWIPE(eventName = "objects_select_list_compare_SWIPE")
}
