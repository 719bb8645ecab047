/*
 * Int constants identifying layout resources that code inflates to build screens and items; the
 * _old and plain variants are distinct resources with distinct IDs.
 */
package com.fenritro;

public final class R$layout {
    public static final int fragment_documents_selector_old = 2131558620;
    public static final int fragment_multi_selector = 2131558706;
    public static final int fragment_search_address_filter = 2131558755;
    public static final int fragment_search_address_filter_old = 2131558756;
    public static final int fragment_selector = 2131558767;
    public static final int fragment_single_address = 2131558785;
    public static final int view_document_item = 2131559071;
}
