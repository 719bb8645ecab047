/*
 * Binds five child views of a layout with a ConstraintLayout root to final fields, so callers use
 * them directly instead of looking them up by id. bind looks each one up by resource id under the
 * given root and stops at the first one missing, throwing with its resource name. Otherwise it
 * builds the instance through the private constructor, so all five fields are non-null once bind
 * returns.
 */
package com.dorroro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

public final class FragmentGoogleEventBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView eventInfo;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind calls this; it copies the references as given and does no checks of its own.
   */
  private FragmentGoogleEventBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull RecyclerView eventInfo, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.eventInfo = eventInfo;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentGoogleEventBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: alert is tried first, so a layout missing
      // both alert and topBar is reported as missing alert.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      RecyclerView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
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

      // The cast to ConstraintLayout is the last step, so a root of any other type passes every
      // lookup and then fails here with ClassCastException.
      return new FragmentGoogleEventBinding((ConstraintLayout) rootView, alert, eventInfo, loader,
          placeholder, topBar);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out, so the
    // message ends with something like id/eventInfo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
