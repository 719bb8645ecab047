/*
 * Holds integer IDs of the module's drawable resources, which Android lookups use to load an icon
 * or background image.
 */
package com.veltario.filter;

public final class R$drawable {
    public static final int ic_calendar_today = 2131231287;
    public static final int ic_chevron_right = 2131231315;
    public static final int ic_clear = 2131231324;
    public static final int ic_round_close = 2131231566;
    public static final int ic_search = 2131231607;
    public static final int selectable_row_background = 2131231853;
}
