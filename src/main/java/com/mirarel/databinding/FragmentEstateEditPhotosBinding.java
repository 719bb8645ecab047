/*
 * Holds typed references to the views of the estate photo editing screen, taken from a root view
 * that is already inflated. The static bind method looks up each required child by its resource ID
 * in a fixed order. Only when every child is found does it pass them all to the private
 * constructor, so a built instance never holds a null field. The first missing child ends the
 * lookup with a NullPointerException that names that ID's resource. Container is not looked up: it
 * is the root itself.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;
import com.mirarel.features.estate.uploadbase.EmptyUploadView;

public final class FragmentEstateEditPhotosBinding {
  /**
   * The root passed to bind, stored as the ConstraintLayout it was cast to; it is the same object
   * as Container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Container;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BannerAdditionalView banner;

  @NonNull
  public final EmptyUploadView emptyUpload;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final SelectObjectsView selectPhotosView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView uploadPhotoButton;

  @NonNull
  public final RecyclerView uploadsContainer;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentEstateEditPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Container, @NonNull AlertView alert,
      @NonNull BannerAdditionalView banner, @NonNull EmptyUploadView emptyUpload,
      @NonNull PlaceholderView placeholder, @NonNull LoaderView progress,
      @NonNull SelectObjectsView selectPhotosView, @NonNull TopBarView topBar,
      @NonNull ButtonView uploadPhotoButton, @NonNull RecyclerView uploadsContainer) {
    this.rootView = rootView;
    this.Container = Container;
    this.alert = alert;
    this.banner = banner;
    this.emptyUpload = emptyUpload;
    this.placeholder = placeholder;
    this.progress = progress;
    this.selectPhotosView = selectPhotosView;
    this.topBar = topBar;
    this.uploadPhotoButton = uploadPhotoButton;
    this.uploadsContainer = uploadsContainer;
  }

  @NonNull
  public static FragmentEstateEditPhotosBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root of another type fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout Container = (ConstraintLayout) rootView;

      id = R.id.alert;
      // Each null check leaves the labelled block at once, so later views are never searched and
      // only one ID is reported; with both banner and topBar absent, the message names banner.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdditionalView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyUpload;
      EmptyUploadView emptyUpload = ViewBindings.findChildViewById(rootView, id);
      if (emptyUpload == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectPhotosView;
      SelectObjectsView selectPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotosView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.uploadPhotoButton;
      ButtonView uploadPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoButton == null) {
        break missingId;
      }

      id = R.id.uploadsContainer;
      RecyclerView uploadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadsContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentEstateEditPhotosBinding((ConstraintLayout) rootView, Container, alert,
          banner, emptyUpload, placeholder, progress, selectPhotosView, topBar, uploadPhotoButton,
          uploadsContainer);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
