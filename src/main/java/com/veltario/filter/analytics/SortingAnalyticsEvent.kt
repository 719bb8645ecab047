package com.veltario.filter.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Events of the object list sorting: the sort sheet opened for a class, and the order chosen.
 * Event names are built like FilterAnalyticsEvent's: the first two words of the constant in lower
 * case and the rest as is (OBJECTS_LIST_SORT_VTOR is "objects_list_SORT_VTOR").
 */
enum class SortingAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_LIST_SORT_COM("objects_list_SORT_COM"),
    OBJECTS_LIST_SORT_GAR("objects_list_SORT_GAR"),
    OBJECTS_LIST_SORT_JK("objects_list_SORT_JK"),
    OBJECTS_LIST_SORT_OUT("objects_list_SORT_OUT"),
    OBJECTS_LIST_SORT_VILLAGE("objects_list_SORT_VILLAGE"),
    OBJECTS_LIST_SORT_VTOR("objects_list_SORT_VTOR"),
    SORT_COM_AREA("sort_com_AREA"),
    SORT_COM_DATE_CREATE("sort_com_DATE_CREATE"),
    SORT_COM_DATE_UP("sort_com_DATE_UP"),
    SORT_COM_PRICE("sort_com_PRICE"),
    SORT_COM_PRICE_SQ("sort_com_PRICE_SQ"),
    SORT_GAR_AREA("sort_gar_AREA"),
    SORT_GAR_DATE_CREATE("sort_gar_DATE_CREATE"),
    SORT_GAR_DATE_UP("sort_gar_DATE_UP"),
    SORT_GAR_PRICE("sort_gar_PRICE"),
    SORT_GAR_PRICE_SQ("sort_gar_PRICE_SQ"),
    SORT_JK_PRICE("sort_jk_PRICE"),
    SORT_OUT_AREA_LAND("sort_out_AREA_LAND"),
    SORT_OUT_DATE_CREATE("sort_out_DATE_CREATE"),
    SORT_OUT_DATE_UP("sort_out_DATE_UP"),
    SORT_OUT_HOUSE("sort_out_HOUSE"),
    SORT_OUT_PRICE("sort_out_PRICE"),
    SORT_VILLAGE_PRICE("sort_village_PRICE"),
    SORT_VTOR_AREA("sort_vtor_AREA"),
    SORT_VTOR_DATE_CREATE("sort_vtor_DATE_CREATE"),
    SORT_VTOR_DATE_UP("sort_vtor_DATE_UP"),
    SORT_VTOR_PRICE("sort_vtor_PRICE"),
    SORT_VTOR_PRICE_SQ("sort_vtor_PRICE_SQ");
}
