/*
 * Pairs each of twelve drawable names with an integer resource ID, which Android calls take to
 * load the image; the number itself only identifies the resource.
 */
package com.dorroro.calendar;

/**
 * Final, so it cannot be extended.
 */
public final class R$drawable {
    public static final int ic_add = 2131231215;
    public static final int ic_call = 2131231288;
    public static final int ic_close = 2131231327;
    public static final int ic_delete = 2131231343;
    public static final int ic_edit = 2131231357;
    public static final int ic_emoji_transportation = 2131231361;
    public static final int ic_event = 2131231368;
    public static final int ic_group = 2131231397;
    public static final int ic_person = 2131231501;
    public static final int ic_place = 2131231513;
    public static final int ic_query_builder = 2131231530;
    public static final int ic_settings = 2131231615;
}
