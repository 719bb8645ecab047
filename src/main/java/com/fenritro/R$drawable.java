/*
 * Int constants identifying drawable resources that code hands to Android resource lookups, for
 * example to set an image or a background.
 */
package com.fenritro;

public final class R$drawable {
    public static final int fashion_not_found = 2131231134;
    public static final int fashion_search_save = 2131231137;
    public static final int ic_baseline_close = 2131231260;
    public static final int ic_chevron_right = 2131231315;
    public static final int ic_event = 2131231368;
    public static final int ic_query_builder = 2131231530;
    public static final int ic_round_arrow_back_animated = 2131231554;
    public static final int ic_round_search = 2131231589;
    /**
     * The plain and corner row backgrounds are separate resources with distinct IDs, so swapping
     * one constant for the other loads a different drawable.
     */
    public static final int selectable_row_background = 2131231853;
    public static final int selectable_row_corner_background = 2131231855;
}
