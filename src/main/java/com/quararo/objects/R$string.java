/*
 * Declares one int constant per named string resource, with no other members, so code can refer to
 * each text by name. The values are opaque identifiers and are meant to be compared or passed on,
 * not computed with.
 */
package com.quararo.objects;

public final class R$string {
  public static final int estate_edit_layouts_3d = 2131952780;
  public static final int estate_edit_layouts_generic = 2131952787;
  public static final int estate_edit_layouts_make_draft = 2131952790;
  public static final int estate_edit_layouts_make_ready = 2131952791;
  public static final int estate_edit_layouts_not_outlined = 2131952792;
  public static final int estate_edit_layouts_ready = 2131952795;
  public static final int estate_edit_layouts_redevelopment = 2131952796;
  public static final int estate_edit_layouts_series = 2131952798;
  public static final int estate_edit_photos_hide_on_site = 2131952804;
  public static final int estate_edit_photos_show_on_site = 2131952808;
  public static final int new_complex_scheme = 2131953863;
  public static final int shared_clear_all = 2131954831;
  public static final int shared_delete = 2131954978;
  public static final int shared_select_all = 2131955981;
}
