/*
 * Holds the cottage village analytic events as BaseAnalyticEvent enum constants, each fixing
 * eventName through its constructor argument. Blank lines split the constants into groups by
 * screen area. Several strings use prefixes such as village_, object_village_ or sort_ that the
 * constant names do not show, so any match on the event must use the string itself.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class CottageVillageAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    OPEN_COTTAGE_VILLAGE_FROM_LIST("objects_list_village_OPEN"),
    COTTAGE_VILLAGE_OPEN_QUEUE("objects_view_village_OPEN_LINE"),
    COTTAGE_VILLAGE_SEND_TICKET("objects_view_village_SEND_TICKET"),
    COTTAGE_VILLAGE_OPEN_MAP("objects_view_village_MAP"),
    COTTAGE_VILLAGE_OPEN_SCHEME("objects_view_village_SHEMA"),
    COTTAGE_VILLAGE_CALL_CLICK("objects_view_village_CALL"),
    COTTAGE_VILLAGE_SHOW_DESCRIPTION("objects_view_village_SHOW_DESC"),
    COTTAGE_VILLAGE_SHOW_TRACT_DESCRIPTION("objects_view_village_SHOW_DESC_T"),
    /**
     * These three share the village_SHEMA_ prefix, and SCHEMA_OPEN_FILE carries a string ending
     * OPEN_LINE, so match on the string, not the name.
     */
    COTTAGE_VILLAGE_SCHEMA_OPEN_LEGEND("village_SHEMA_OPEN_LEGEND"),
    COTTAGE_VILLAGE_SCHEMA_OPEN_DATA("village_SHEMA_OPEN_DATA"),
    COTTAGE_VILLAGE_SCHEMA_OPEN_FILE("village_SHEMA_OPEN_LINE"),

    /**
     * This string begins objekts_view, spelled as written, unlike the objects_view strings around
     * it.
     */
    OBJEKTS_VIEW_OPEN_VILLAGE("objekts_view_OPEN_VILLAGE"),
    OBJECTS_VIEW_VILLAGE_CHARS_SLIDER_SHOW("objects_view_village_CHARS_SLIDER_SHOW"),
    OBJECTS_VIEW_VILLAGE_CHARS_OPEN("objects_view_village_CHARS_OPEN"),
    OBJECTS_VIEW_VILLAGE_CHARS_SHOW("objects_view_village_CHARS_SHOW"),
    OBJECTS_VIEW_VILLAGE_SHARE("objects_view_village_SHARE"),

    COTTAGE_VILLAGE_DETAIL_CATEGORY_LAND("objects_view_village_CATEGORY_LAND"),
    COTTAGE_VILLAGE_DETAIL_PURPOSE("objects_view_village_PURPOSE"),
    COTTAGE_VILLAGE_DETAIL_SHOW_RIELTOR_INFO("objects_view_village_SHOW_RIELTOR_INFO"),
    COTTAGE_VILLAGE_DETAIL_DISCOUNT("objects_view_village_DISCOUNT"),
    COTTAGE_VILLAGE_DETAIL_CHARACTERISTICS("objects_view_village_CHARACTERISTICS"),

    /**
     * These strings use the objects_view_discount_ prefix with no village in them, though the
     * constants start with COTTAGE_VILLAGE.
     */
    COTTAGE_VILLAGE_DISCOUNT_PROMOTION("objects_view_discount_PROMOTION"),
    COTTAGE_VILLAGE_DISCOUNT_INSTALLMENT("objects_view_discount_INSTALLMENT"),
    COTTAGE_VILLAGE_DISCOUNT_PROMOTION_SHOW("objects_view_discount_PROMOTION_SHOW"),
    COTTAGE_VILLAGE_DISCOUNT_INSTALLMENT_SHOW("objects_view_discount_INSTALLMENT_SHOW"),

    /**
     * The QUEUE constants map to objects_village_line_filter_, sort_village_line_ and
     * object_village_ strings, so the word QUEUE never appears in their strings.
     */
    COTTAGE_VILLAGE_QUEUE_LAND("objects_village_line_filter_LAND"),
    COTTAGE_VILLAGE_QUEUE_HOUSE("objects_village_line_filter_HOUSE"),
    COTTAGE_VILLAGE_QUEUE_TOWNHOUSE("objects_village_line_filter_TOWNHOUSE"),
    COTTAGE_VILLAGE_QUEUE_HALFHOUSE("objects_village_line_filter_HALFHOUSE"),
    COTTAGE_VILLAGE_QUEUE_PRICE("sort_village_line_PRICE"),
    COTTAGE_VILLAGE_QUEUE_OPEN("object_village_OPEN"),
    COTTAGE_VILLAGE_QUEUEOBJECT_SHOW_DESC("object_village_SHOW_DESC"),
    COTTAGE_VILLAGE_QUEUEOBJECT_OPEN_VILLAGE("object_village_OPEN_VILLAGE")
}
