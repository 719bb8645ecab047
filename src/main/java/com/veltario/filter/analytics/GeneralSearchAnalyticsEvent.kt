/*
 * Lists the general search's analytics events, each carrying a fixed name string. The constants
 * fall into groups of search actions per prefix plus a SHOW_OBJECT group. The string alone names
 * the event: renaming a constant leaves it unchanged, but editing the string changes the event.
 */
package com.veltario.filter.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Events of the general (text) search in the object filter, per object class.
 * The event name keeps the first two words of the constant in lower case and the rest as is,
 * as MapAnalyticsEvent does (OBJECTS_FILTER_PRICE_MIN is "objects_filter_PRICE_MIN").
 */
enum class GeneralSearchAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * Each of the five prefixes COM, GAR, JK, OUT and VTOR has the same five entries: open, clear,
     * result, result cancel and result select.
     */
    COM_OPEN_SEARCH("com_open_SEARCH"),
    COM_SEARCH_CLEAR("com_search_CLEAR"),
    COM_SEARCH_RESULT("com_search_RESULT"),
    COM_SEARCH_RESULT_CANCEL("com_search_RESULT_CANCEL"),
    COM_SEARCH_RESULT_SELECT("com_search_RESULT_SELECT"),
    GAR_OPEN_SEARCH("gar_open_SEARCH"),
    GAR_SEARCH_CLEAR("gar_search_CLEAR"),
    GAR_SEARCH_RESULT("gar_search_RESULT"),
    GAR_SEARCH_RESULT_CANCEL("gar_search_RESULT_CANCEL"),
    GAR_SEARCH_RESULT_SELECT("gar_search_RESULT_SELECT"),
    JK_OPEN_SEARCH("jk_open_SEARCH"),
    JK_SEARCH_CLEAR("jk_search_CLEAR"),
    JK_SEARCH_RESULT("jk_search_RESULT"),
    JK_SEARCH_RESULT_CANCEL("jk_search_RESULT_CANCEL"),
    JK_SEARCH_RESULT_SELECT("jk_search_RESULT_SELECT"),
    OUT_OPEN_SEARCH("out_open_SEARCH"),
    OUT_SEARCH_CLEAR("out_search_CLEAR"),
    OUT_SEARCH_RESULT("out_search_RESULT"),
    OUT_SEARCH_RESULT_CANCEL("out_search_RESULT_CANCEL"),
    OUT_SEARCH_RESULT_SELECT("out_search_RESULT_SELECT"),
    /**
     * The SHOW_OBJECT entries have FIELDS, MIXED and SEARCH for each prefix, except JK, which has
     * no MIXED entry.
     */
    SHOW_OBJECT_COM_FIELDS("show_object_COM_FIELDS"),
    SHOW_OBJECT_COM_MIXED("show_object_COM_MIXED"),
    SHOW_OBJECT_COM_SEARCH("show_object_COM_SEARCH"),
    SHOW_OBJECT_GAR_FIELDS("show_object_GAR_FIELDS"),
    SHOW_OBJECT_GAR_MIXED("show_object_GAR_MIXED"),
    SHOW_OBJECT_GAR_SEARCH("show_object_GAR_SEARCH"),
    SHOW_OBJECT_JK_FIELDS("show_object_JK_FIELDS"),
    SHOW_OBJECT_JK_SEARCH("show_object_JK_SEARCH"),
    SHOW_OBJECT_OUT_FIELDS("show_object_OUT_FIELDS"),
    SHOW_OBJECT_OUT_MIXED("show_object_OUT_MIXED"),
    SHOW_OBJECT_OUT_SEARCH("show_object_OUT_SEARCH"),
    SHOW_OBJECT_VTOR_FIELDS("show_object_VTOR_FIELDS"),
    SHOW_OBJECT_VTOR_MIXED("show_object_VTOR_MIXED"),
    SHOW_OBJECT_VTOR_SEARCH("show_object_VTOR_SEARCH"),
    VTOR_OPEN_SEARCH("vtor_open_SEARCH"),
    VTOR_SEARCH_CLEAR("vtor_search_CLEAR"),
    VTOR_SEARCH_RESULT("vtor_search_RESULT"),
    VTOR_SEARCH_RESULT_CANCEL("vtor_search_RESULT_CANCEL"),
    VTOR_SEARCH_RESULT_SELECT("vtor_search_RESULT_SELECT"),
    /**
     * The lone semicolon closes the entry list; new entries go above it.
     */
    ;
}
