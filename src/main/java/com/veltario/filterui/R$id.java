/*
 * Resource ID constants used to look up these views in inflated layouts.
 */
package com.veltario.filterui;

public final class R$id {
  public static final int recycler = 2131363797;

  public static final int searchButton = 2131363897;

  public static final int searchFilterContainer = 2131363899;

  public static final int topBar = 2131364295;
}
