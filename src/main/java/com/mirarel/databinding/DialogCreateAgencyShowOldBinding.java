/*
 * Binds a dialog layout rooted in a LinearLayout to nine fields, one per named child view, among
 * them an address field and an agency selection cell. bind searches the root for each id in turn
 * and stops at the first view it cannot find, throwing a NullPointerException that carries that
 * view's resource name. Only when all nine exist does it cast the root and call the private
 * constructor, which stores each reference once.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class DialogCreateAgencyShowOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView address;

  @NonNull
  public final CellViewV2 agencySelect;

  @NonNull
  public final TextFieldView agent;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final TextFieldView phone;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TopBarView topBar;

  /**
   * Reached only from bind. The four TextFieldView parameters (address, agent, comment, phone)
   * must stay in the order bind passes them, because a mismatch still compiles and quietly stores,
   * for example, the phone field as address.
   */
  private DialogCreateAgencyShowOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextFieldView address, @NonNull CellViewV2 agencySelect,
      @NonNull TextFieldView agent, @NonNull AlertView alert, @NonNull TextFieldView comment,
      @NonNull ButtonView createButton, @NonNull TextFieldView phone, @NonNull ScrollView scroll,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.address = address;
    this.agencySelect = agencySelect;
    this.agent = agent;
    this.alert = alert;
    this.comment = comment;
    this.createButton = createButton;
    this.phone = phone;
    this.scroll = scroll;
    this.topBar = topBar;
  }

  @NonNull
  public static DialogCreateAgencyShowOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run from address down to topBar, and a break leaves id at the failing view; so if
    // address is missing, none of the later views are searched at all.
    missingId: {
      id = R.id.address;
      TextFieldView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.agencySelect;
      CellViewV2 agencySelect = ViewBindings.findChildViewById(rootView, id);
      if (agencySelect == null) {
        break missingId;
      }

      id = R.id.agent;
      TextFieldView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextFieldView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong class raises a ClassCastException here,
      // after every child lookup has already passed.
      return new DialogCreateAgencyShowOldBinding((LinearLayout) rootView, address, agencySelect,
          agent, alert, comment, createButton, phone, scroll, topBar);
    }
    // Only reached through a break; the resource name gives a readable id such as id/scroll in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
