/*
 * Holds int constants that identify dimension resources. A caller passes one to a resource lookup
 * to get the size, so these numbers are keys, not measurements. The values rise down the list.
 * Java inlines static final int constants into the classes that read them, so a changed value
 * reaches a caller only when that caller is rebuilt.
 */
package com.veltario.objectsui;

public final class R$dimen {
    public static final int bottom_tab_height = 2131165289;
    public static final int icon_size_0 = 2131165429;
    public static final int item_height_136 = 2131165453;
    public static final int item_height_76 = 2131165478;
    public static final int item_height_86 = 2131165482;
    public static final int item_height_xl = 2131165490;
    public static final int item_height_xxh = 2131165492;
    public static final int offset_3 = 2131166197;
    public static final int offset_7 = 2131166216;
    public static final int spacing_64 = 2131166263;
    public static final int spacing_empty = 2131166267;
    public static final int spacing_h = 2131166268;
    public static final int spacing_l = 2131166269;
    public static final int spacing_m = 2131166270;
    public static final int spacing_xl = 2131166272;
    public static final int spacing_xm = 2131166273;
    public static final int spacing_xxxxh = 2131166277;
    /**
     * The six statistics_ ids run without gaps, from 2131166287 through 2131166292.
     */
    public static final int statistics_dotted_bottom_margin = 2131166287;
    public static final int statistics_graph_main_height = 2131166288;
    public static final int statistics_graph_width = 2131166289;
    public static final int statistics_margins = 2131166290;
    public static final int statistics_month_bottom_margin = 2131166291;
    public static final int statistics_prices_margin_bottom = 2131166292;
    public static final int text_size_l = 2131166312;
    public static final int text_size_xl = 2131166315;
}
