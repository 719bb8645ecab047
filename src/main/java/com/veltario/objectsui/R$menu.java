/*
 * Holds one int constant that identifies a menu resource for inflation.
 */
package com.veltario.objectsui;

public final class R$menu {
    public static final int menu_estate_details = 2131689480;
}
