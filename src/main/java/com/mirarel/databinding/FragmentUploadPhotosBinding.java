/*
 * Binds the typed child views of the upload-photos layout in one pass. bind looks up each required
 * view by id in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that names that id's resource name. If every lookup succeeds, it returns an
 * instance whose public final fields hold the views. The private constructor only stores its
 * arguments.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.tabbar.EditingTabBarView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentUploadPhotosBinding {
  /**
   * Kept private, with no accessor in this class.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final LinearLayout container;

  public final EditingTabBarView controlsTabbar;

  public final ButtonView photoSaveButton;

  public final ButtonView photoUploadButton;

  /**
   * This is the root view itself, cast to ConstraintLayout, not a view found by id.
   */
  public final ConstraintLayout photoUploadsContainer;

  public final LoaderView photosLoader;

  public final RecyclerView photosRecycler;

  public final TopBarView topBar;

  private FragmentUploadPhotosBinding(ConstraintLayout rootView, AlertView alert,
      LinearLayout container, EditingTabBarView controlsTabbar,
      ButtonView photoSaveButton, ButtonView photoUploadButton,
      ConstraintLayout photoUploadsContainer, LoaderView photosLoader,
      RecyclerView photosRecycler, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.container = container;
    this.controlsTabbar = controlsTabbar;
    this.photoSaveButton = photoSaveButton;
    this.photoUploadButton = photoUploadButton;
    this.photoUploadsContainer = photoUploadsContainer;
    this.photosLoader = photosLoader;
    this.photosRecycler = photosRecycler;
    this.topBar = topBar;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Otherwise the cast below throws
   * ClassCastException, but only after the first five lookups have succeeded.
   */
  public static FragmentUploadPhotosBinding bind(View rootView) {
    // Holds the id of the most recent lookup, so the code after the labelled block can report
    // which view was missing.
    int id;
    // A break out of this labelled block skips the return and goes straight to the error path. The
    // lookup order therefore decides which missing view is reported first.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.controlsTabbar;
      EditingTabBarView controlsTabbar = ViewBindings.findChildViewById(rootView, id);
      if (controlsTabbar == null) {
        break missingId;
      }

      id = R.id.photoSaveButton;
      ButtonView photoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (photoSaveButton == null) {
        break missingId;
      }

      id = R.id.photoUploadButton;
      ButtonView photoUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadButton == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break to the error path.
      ConstraintLayout photoUploadsContainer = (ConstraintLayout) rootView;

      id = R.id.photosLoader;
      LoaderView photosLoader = ViewBindings.findChildViewById(rootView, id);
      if (photosLoader == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentUploadPhotosBinding((ConstraintLayout) rootView, alert, container,
          controlsTabbar, photoSaveButton, photoUploadButton, photoUploadsContainer, photosLoader,
          photosRecycler, topBar);
    }
    // For example, if only photosLoader is absent, id still holds R.id.photosLoader and the
    // exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
