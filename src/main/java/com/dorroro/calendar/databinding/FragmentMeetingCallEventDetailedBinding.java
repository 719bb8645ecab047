/*
 * Exposes eight child views of a ConstraintLayout-rooted layout as public final fields, among them
 * two ButtonViews and the LinearLayout that bears the control buttons name. bind resolves every id
 * under the given root in a fixed order, and the private constructor receives them only when none
 * is missing. The first id that fails to resolve is turned into its resource name and thrown in a
 * NullPointerException. A binding that exists therefore always has all eight fields set.
 */
package com.dorroro.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

public final class FragmentMeetingCallEventDetailedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView cancel;

  /**
   * Looked up by its own id like the two buttons; bind does not check how any of these views are
   * nested in the layout.
   */
  @NonNull
  public final LinearLayout controlButtonsContainer;

  @NonNull
  public final RecyclerView eventInfo;

  @NonNull
  public final ButtonView finish;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private and reached only from bind, so its arguments are never null; it stores them without
   * checks.
   */
  private FragmentMeetingCallEventDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView cancel,
      @NonNull LinearLayout controlButtonsContainer, @NonNull RecyclerView eventInfo,
      @NonNull ButtonView finish, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.cancel = cancel;
    this.controlButtonsContainer = controlButtonsContainer;
    this.eventInfo = eventInfo;
    this.finish = finish;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  /**
   * All eight lookups must succeed for a result, so a layout missing even one id, such as finish,
   * makes this throw instead of returning.
   */
  @NonNull
  public static FragmentMeetingCallEventDetailedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Lookups run in the order of this block, so when both cancel and finish are absent the
      // error names cancel, which is tried first.
      id = R.id.cancel;
      ButtonView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.controlButtonsContainer;
      LinearLayout controlButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsContainer == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      RecyclerView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.finish;
      ButtonView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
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

      // The cast runs after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentMeetingCallEventDetailedBinding((ConstraintLayout) rootView, alert, cancel,
          controlButtonsContainer, eventInfo, finish, loader, placeholder, topBar);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names
    // exactly that view in package:type/entry form, for example ending in
    // id/controlButtonsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
