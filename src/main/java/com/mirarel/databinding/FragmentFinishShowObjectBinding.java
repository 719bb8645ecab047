/*
 * Holds typed references to six child views of a ConstraintLayout root, each found by resource ID.
 * The private constructor only stores them, so instances come solely from the static bind method.
 * bind checks each view in turn and either builds the object with all six or throws, so no field
 * of a returned instance is null.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFinishShowObjectBinding {
  /**
   * Filled by casting the passed root after every lookup has succeeded. A root of another type
   * throws ClassCastException at that cast.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final ButtonView btnClose;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final RecyclerView reviewTypes;

  public final TopBarView topBar;

  private FragmentFinishShowObjectBinding(ConstraintLayout rootView,
      AlertView alert, ButtonView btnClose, LoaderView loader,
      PlaceholderView placeholder, RecyclerView reviewTypes,
      TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.btnClose = btnClose;
    this.loader = loader;
    this.placeholder = placeholder;
    this.reviewTypes = reviewTypes;
    this.topBar = topBar;
  }

  public static FragmentFinishShowObjectBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break carries the most recently assigned id to the error path. If loader is missing, for
    // instance, id is R.id.loader, and placeholder, reviewTypes and topBar are never looked up.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.reviewTypes;
      RecyclerView reviewTypes = ViewBindings.findChildViewById(rootView, id);
      if (reviewTypes == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentFinishShowObjectBinding((ConstraintLayout) rootView, alert, btnClose,
          loader, placeholder, reviewTypes, topBar);
    }
    // Runs only after a break. It resolves the integer id to a resource name such as
    // package:id/loader so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
