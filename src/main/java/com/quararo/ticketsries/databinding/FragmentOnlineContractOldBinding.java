/*
 * Wraps a LinearLayout-rooted screen and exposes six required child views as final fields: an
 * alert, a placeholder, a loader, a RecyclerView, a button and a top bar. bind checks the children
 * one at a time in the order alert, placeholder, progress, recycler, sendButton, topBar, and stops
 * at the first one that is absent. Only when all six are present does it call the private
 * constructor, so every field of a built instance is non-null.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentOnlineContractOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentOnlineContractOldBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull RecyclerView recycler,
      @NonNull ButtonView sendButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.placeholder = placeholder;
    this.progress = progress;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOnlineContractOldBinding bind(@NonNull View rootView) {
    // Each step writes the id before the lookup. After a break, this variable still holds the id
    // that failed, so the message names that view rather than a later one.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentOnlineContractOldBinding((LinearLayout) rootView, alert, placeholder,
          progress, recycler, sendButton, topBar);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // placeholder gives a message ending in id/placeholder after its package prefix. An id unknown
    // to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
