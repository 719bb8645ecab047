/*
 * Holds the single menu resource ID used when inflating a menu.
 */
package com.fenritro;

public final class R$menu {
    public static final int menu_search_toolbar = 2131689492;
}
