/*
 * Holds the seven child views of the address selection map layout, under a CoordinatorLayout root.
 * Only the static bind builds it: bind looks up each view by id in a fixed order (top bar, map,
 * zoom buttons, current location card, alert, geolocation bottom sheet), stops at the first one
 * not found and throws with that id's resource name. When every view is found, it passes them to
 * the private constructor. After that, getRoot returns the root view and the public final fields
 * give direct access to each child.
 */
package com.dorroro.address.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorroro.address.R;
import com.quararo.map.ui.MapView;
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.cards.LoadingCardView;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Binding for the address selection map screen (layout fragment_address_selection_map).
 */
public final class FragmentAddressSelectionMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final MapView map;

  @NonNull
  public final ButtonIconView zoomInButton;

  @NonNull
  public final ButtonIconView zoomOutButton;

  @NonNull
  public final LoadingCardView currentLocation;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BottomSheetView geolocationBottomSheet;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view.
   */
  private FragmentAddressSelectionMapBinding(@NonNull CoordinatorLayout rootView, @NonNull TopBarView topBar, @NonNull MapView map, @NonNull ButtonIconView zoomInButton, @NonNull ButtonIconView zoomOutButton, @NonNull LoadingCardView currentLocation, @NonNull AlertView alert, @NonNull BottomSheetView geolocationBottomSheet) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.map = map;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.currentLocation = currentLocation;
    this.alert = alert;
    this.geolocationBottomSheet = geolocationBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectionMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the error message needs.
    int id;
    // Every null lookup breaks out of this block to the throw below; the only normal way out is
    // the return at its end.
    missingId: {
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      ButtonIconView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      ButtonIconView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      LoadingCardView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.geolocationBottomSheet;
      BottomSheetView geolocationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (geolocationBottomSheet == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a CoordinatorLayout.
      return new FragmentAddressSelectionMapBinding((CoordinatorLayout) rootView, topBar, map, zoomInButton, zoomOutButton, currentLocation, alert, geolocationBottomSheet);
    }
    // The resource name of the id whose view is missing, which makes the message easier to read
    // than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
