/*
 * Identifies a menu resource that MenuInflater.inflate adds to a Menu.
 */
package com.quararo.ticketsries;

/** Menus */
public final class R$menu {
    public static final int menu_search_toolbar = 0x7f100014;
}
