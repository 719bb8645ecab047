/*
 * Plural resource IDs, resolved with a count so the text matches the quantity.
 */
package com.veltario.filterui;

public final class R$plurals {
  public static final int plural_show_x_complexes = 2131820570;

  public static final int plural_show_x_objects = 2131820574;

  public static final int plural_show_x_villages = 2131820577;
}
