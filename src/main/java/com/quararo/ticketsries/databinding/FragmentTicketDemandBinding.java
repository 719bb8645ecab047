/*
 * Binds a view tree whose root is a LinearLayout to typed references for an alert, a bottom
 * button, a loader, a RecyclerView, a placeholder and a top bar. The static bind method looks up
 * each child by resource ID in a fixed order among the views under the root. It stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor, so a returned
 * instance has every field set. The container field is not a looked-up child but the root view
 * itself.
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

public final class FragmentTicketDemandBinding {
  /**
   * Same object as container, since both come from the single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView bottomButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView parametersView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentTicketDemandBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView bottomButton, @NonNull LinearLayout container,
      @NonNull LoaderView loader, @NonNull RecyclerView parametersView,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.bottomButton = bottomButton;
    this.container = container;
    this.loader = loader;
    this.parametersView = parametersView;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentTicketDemandBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      ButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a LinearLayout throws ClassCastException
      // here, after alert and bottomButton were already found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.parametersView;
      RecyclerView parametersView = ViewBindings.findChildViewById(rootView, id);
      if (parametersView == null) {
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

      return new FragmentTicketDemandBinding((LinearLayout) rootView, alert, bottomButton,
          container, loader, parametersView, placeholder, topBar);
    }
    // Example: with alert present and bottomButton absent, id still holds R.id.bottomButton, and
    // the message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
