/*
 * Holds four distinct plural resource identifiers; plural_x_days and plurald_x_days are separate
 * entries and cannot be swapped.
 */
package com.veltario.models;

public final class R$plurals {
  public static final int plural_left_x_days = 2131820562;

  public static final int plural_x_days = 2131820584;

  public static final int plural_x_objects = 2131820596;

  public static final int plurald_x_days = 2131820631;
}
