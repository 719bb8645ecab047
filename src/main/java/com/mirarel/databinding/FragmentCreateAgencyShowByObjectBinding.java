/*
 * Binds a LinearLayout-rooted layout to typed fields: four TextFieldView inputs, a CellViewV2
 * cell, an alert, a create button, a ScrollView and a top bar. bind resolves the nine IDs one by
 * one below the root and hands them to the private constructor only when all exist. Otherwise it
 * throws a NullPointerException that names the first missing ID.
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

public final class FragmentCreateAgencyShowByObjectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextFieldView address;

  @NonNull
  public final CellViewV2 agencySelect;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final TextFieldView phone;

  @NonNull
  public final TextFieldView realtor;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private and free of checks; the non-null guarantee comes from bind.
   */
  private FragmentCreateAgencyShowByObjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextFieldView address, @NonNull CellViewV2 agencySelect, @NonNull AlertView alert,
      @NonNull TextFieldView comment, @NonNull ButtonView createButton,
      @NonNull TextFieldView phone, @NonNull TextFieldView realtor, @NonNull ScrollView scroll,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.address = address;
    this.agencySelect = agencySelect;
    this.alert = alert;
    this.comment = comment;
    this.createButton = createButton;
    this.phone = phone;
    this.realtor = realtor;
    this.scroll = scroll;
    this.topBar = topBar;
  }

  /**
   * Four fields share the TextFieldView type, so exchanging their IDs in the layout still binds
   * without error, because only the class of each lookup is verified. A view found under an ID but
   * of a different class makes the assignment throw ClassCastException.
   */
  @NonNull
  public static FragmentCreateAgencyShowByObjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Order decides the reported ID: if address and phone are both absent, only address is
      // named, because the block is left at this check.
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

      id = R.id.realtor;
      TextFieldView realtor = ViewBindings.findChildViewById(rootView, id);
      if (realtor == null) {
        break missingId;
      }

      // The ScrollView is found like any other child, so it lies somewhere below the root. bind
      // does not require it to contain the other fields.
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

      // All nine views exist here; the root cast throws ClassCastException if the root is a
      // ViewGroup other than LinearLayout.
      return new FragmentCreateAgencyShowByObjectBinding((LinearLayout) rootView, address,
          agencySelect, alert, comment, createButton, phone, realtor, scroll, topBar);
    }
    // id holds the failed ID, which is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
