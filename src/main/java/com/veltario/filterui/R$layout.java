/*
 * Resource ID constant that identifies a layout to inflate.
 */
package com.veltario.filterui;

public final class R$layout {
  public static final int fragment_search_filter = 2131558757;
}
