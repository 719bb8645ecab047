/*
 * Binds an inflated map screen layout to typed fields: one map view, three icon buttons and a top
 * bar. The static bind method is the only way to build an instance. It looks each view up by id in
 * a fixed order, stops at the first one that is absent and throws an error naming that id. When
 * every view is found, it hands them all to the private constructor, which just stores them.
 */
package com.veltario.objectsui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.MapView;

public final class FragmentEstateMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonIconView btnMyLocation;

  @NonNull
  public final ButtonIconView btnZoomIn;

  @NonNull
  public final ButtonIconView btnZoomOut;

  @NonNull
  public final MapView map;

  @NonNull
  public final TopBarView topBar;

  private FragmentEstateMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonIconView btnMyLocation, @NonNull ButtonIconView btnZoomIn,
      @NonNull ButtonIconView btnZoomOut, @NonNull MapView map, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.btnMyLocation = btnMyLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.map = map;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentEstateMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below with id still set to the view
    // that was not found, so one exit handles every missing view.
    missingId: {
      id = R.id.btnMyLocation;
      // findChildViewById is generic, so its result is cast to ButtonIconView on assignment; a
      // view with this id but another type throws ClassCastException instead of breaking out.
      ButtonIconView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ButtonIconView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ButtonIconView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new FragmentEstateMapBinding((ConstraintLayout) rootView, btnMyLocation, btnZoomIn,
          btnZoomOut, map, topBar);
    }
    // Reached only through break; if btnZoomIn is absent, id still equals R.id.btnZoomIn,
    // btnZoomOut and later views are never searched, and the message names that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
