/*
 * Collects six views found by ID under a FrameLayout root into typed public final fields. The
 * static bind method is the only way to get an instance. It resolves each ID in a fixed order and
 * stops at the first one that is absent. It then either returns an object whose fields are all
 * non-null or throws, naming the missing ID.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCancelTicketBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView cancelTicketCancelButton;

  @NonNull
  public final RecyclerView cancelTicketReasonsList;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so only bind calls it, and only after every argument has passed its null check.
   */
  private FragmentCancelTicketBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView cancelTicketCancelButton,
      @NonNull RecyclerView cancelTicketReasonsList, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.cancelTicketCancelButton = cancelTicketCancelButton;
    this.cancelTicketReasonsList = cancelTicketReasonsList;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCancelTicketBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.alert;
      // Null means no view under the root carries this ID. A view with the ID but of another type
      // throws ClassCastException at this assignment instead, because the generic result is cast
      // to AlertView.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.cancelTicketCancelButton;
      ButtonView cancelTicketCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicketCancelButton == null) {
        break missingId;
      }

      id = R.id.cancelTicketReasonsList;
      RecyclerView cancelTicketReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicketReasonsList == null) {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a root of the wrong type.
      return new FragmentCancelTicketBinding((FrameLayout) rootView, alert,
          cancelTicketCancelButton, cancelTicketReasonsList, loader, placeholder, topBar);
    }
    // Reached only through a break. For example, if alert and the button are found but the list is
    // not, id holds the list's ID and getResourceName returns its
    // package:id/cancelTicketReasonsList name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
