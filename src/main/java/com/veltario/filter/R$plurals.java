/*
 * Holds one plural-string ID, which getQuantityString uses to choose a wording by count.
 */
package com.veltario.filter;

public final class R$plurals {
    public static final int plural_selected_x = 2131820567;
}
