/*
 * Binds a map screen layout with three icon buttons, a select button, a map view, an info banner
 * and a top bar to typed fields. bind searches for the seven views one at a time in declared
 * order. The first id that is not found ends the search and produces an exception naming that id.
 * Otherwise bind passes every view, together with the root cast to ConstraintLayout, to the
 * private constructor, which only assigns fields. Instances therefore never hold a null view.
 */
package com.veltario.objectsui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.MapView;

public final class FragmentNewComplexMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonIconView btnLocation;

  @NonNull
  public final ButtonIconView btnZoomIn;

  @NonNull
  public final ButtonIconView btnZoomOut;

  @NonNull
  public final ButtonView buttonSelect;

  @NonNull
  public final MapView map;

  @NonNull
  public final BannerView mapInfoBanner;

  @NonNull
  public final TopBarView topBar;

  private FragmentNewComplexMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonIconView btnLocation, @NonNull ButtonIconView btnZoomIn,
      @NonNull ButtonIconView btnZoomOut, @NonNull ButtonView buttonSelect, @NonNull MapView map,
      @NonNull BannerView mapInfoBanner, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.buttonSelect = buttonSelect;
    this.map = map;
    this.mapInfoBanner = mapInfoBanner;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentNewComplexMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, leaving id on the view that was null, so views
    // later in the order are never searched once one is missing.
    missingId: {
      id = R.id.btnLocation;
      // The lookup's generic result is cast to ButtonIconView on assignment; a child with this id
      // but another view type throws ClassCastException rather than breaking out.
      ButtonIconView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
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

      id = R.id.buttonSelect;
      // Unlike the three icon buttons above, this id must resolve to a ButtonView; otherwise the
      // assignment cast fails.
      ButtonView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapInfoBanner;
      BannerView mapInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoBanner == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; a root of any type other than
      // ConstraintLayout fails this cast with ClassCastException.
      return new FragmentNewComplexMapBinding((ConstraintLayout) rootView, btnLocation, btnZoomIn,
          btnZoomOut, buttonSelect, map, mapInfoBanner, topBar);
    }
    // For example, if mapInfoBanner is absent, id is R.id.mapInfoBanner, topBar is never searched,
    // and the message names only that first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
