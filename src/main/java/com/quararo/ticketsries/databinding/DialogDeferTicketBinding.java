/*
 * Gathers eight views from one inflated layout into final fields, so callers use typed references
 * instead of repeated id lookups. An instance can only come from the static bind method. It finds
 * each view by id in a fixed order and stops at the first one missing. When all are found, it
 * passes them and the root, cast to LinearLayout, to the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class DialogDeferTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextFieldView defferDate;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogDeferTicketBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView button, @NonNull FrameLayout content,
      @NonNull TextFieldView defferDate, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.button = button;
    this.content = content;
    this.defferDate = defferDate;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static DialogDeferTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the return and reaches the throw below
    // with id still set to the id that failed.
    missingId: {
      id = R.id.alert;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // id; a view of another class under this id fails at the assignment with a
      // ClassCastException.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.defferDate;
      TextFieldView defferDate = ViewBindings.findChildViewById(rootView, id);
      if (defferDate == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new DialogDeferTicketBinding((LinearLayout) rootView, alert, button, content,
          defferDate, loader, placeholder, recycler, topBar);
    }
    // Only the first failure is reported: with both alert and topBar absent, the message names
    // alert alone, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
