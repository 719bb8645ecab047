/*
 * Binds an interactive plan screen layout to typed fields: a select button, an info banner, the
 * interactive map view, a loader, a placeholder, a top bar and a zoom layout. bind is the only
 * entry point. It searches for the seven views by id in a fixed order and aborts with an exception
 * naming the first id that yields null. Only when all seven are found does it call the private
 * constructor, which stores them unchanged. A caller can then, for example, toggle the loader,
 * placeholder and map together through this one object.
 */
package com.veltario.objectsui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.views.zoomlayout.ZoomLayout;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.interactivegp.InteractiveGpView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentGenplanBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView buttonSelect;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final InteractiveGpView interactiveMap;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentGenplanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView buttonSelect, @NonNull BannerView infoBanner,
      @NonNull InteractiveGpView interactiveMap, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.infoBanner = infoBanner;
    this.interactiveMap = interactiveMap;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
    this.zoomLayout = zoomLayout;
  }

  @NonNull
  public static FragmentGenplanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block shared by all seven lookups: each null result breaks out with id still naming
    // that view, so the code after the block always reports the first absent one.
    missingId: {
      id = R.id.buttonSelect;
      // The generic lookup casts its result to ButtonView on assignment; a child with this id of
      // another type throws ClassCastException here instead of reaching the missing-view error.
      ButtonView buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.interactiveMap;
      InteractiveGpView interactiveMap = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMap == null) {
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

      id = R.id.zoomLayout;
      // Last lookup; if only zoomLayout is absent, the six views already found are discarded and
      // the throw names zoomLayout.
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // All seven views are present; the cast raises ClassCastException if the root is not a
      // ConstraintLayout, since that is the only root type this binding accepts.
      return new FragmentGenplanBinding((ConstraintLayout) rootView, buttonSelect, infoBanner,
          interactiveMap, loader, placeholder, topBar, zoomLayout);
    }
    // Converts the saved int id into its resource name so the message identifies the view; an id
    // missing from the resources makes this call throw before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
