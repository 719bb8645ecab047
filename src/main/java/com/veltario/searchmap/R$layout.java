/*
 * Holds integer identifiers for four layout resources, for use wherever a layout is referenced by
 * resource ID.
 */
package com.veltario.searchmap;

public final class R$layout {
    public static final int cell_page_loading_error_horizontal = 2131558440;
    public static final int cell_page_loading_horizontal = 2131558442;
    public static final int fragment_base_map = 2131558533;
    public static final int fragment_search_map = 2131558761;
}
