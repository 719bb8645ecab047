/*
 * Lists six BaseAnalyticEvent constants whose eventName strings all begin with lawyer_line_.
 */
package com.mirarel.business.analytics.lawyerqueue

import com.talmetec.BaseAnalyticEvent

enum class LawyerQueueAnalyticEvents(override val eventName: String): BaseAnalyticEvent {
    LAWYER_LINE_OPEN(eventName = "lawyer_line_OPEN"),
    /**
     * The two search strings are all lowercase, unlike their neighbours; the string is used
     * verbatim as eventName, so any case change alters the value.
     */
    LAWYER_LINE_SEARCH(eventName = "lawyer_line_search"),
    LAWYER_LINE_SEARCH_INPUT(eventName = "lawyer_line_search_input"),
    LAWYER_LINE_MY(eventName = "lawyer_line_MY"),
    LAWYER_LINE_ALL(eventName = "lawyer_line_ALL"),
    LAWYER_LINE_SHOW_SPEC(eventName = "lawyer_line_SHOW_SPEC")
}
