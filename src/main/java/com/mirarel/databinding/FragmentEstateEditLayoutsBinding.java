/*
 * Holds typed references to the views of an estate upload screen whose root is a ConstraintLayout.
 * The static bind method looks up 9 child ids in a fixed order. It passes them to the private
 * constructor only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class FragmentEstateEditLayoutsBinding {
  /**
   * The bound root, narrowed to ConstraintLayout; unlike the characteristics bindings there is no
   * public field for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is final and set only by the constructor, tied to the hierarchy passed to
   * bind.
   */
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
  public final ButtonView uploadButton;

  @NonNull
  public final RecyclerView uploadsContainer;

  /**
   * Private, reached only from bind, and stores its arguments without checks.
   */
  private FragmentEstateEditLayoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull BannerAdditionalView banner,
      @NonNull EmptyUploadView emptyUpload, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull SelectObjectsView selectPhotosView,
      @NonNull TopBarView topBar, @NonNull ButtonView uploadButton,
      @NonNull RecyclerView uploadsContainer) {
    this.rootView = rootView;
    this.alert = alert;
    this.banner = banner;
    this.emptyUpload = emptyUpload;
    this.placeholder = placeholder;
    this.progress = progress;
    this.selectPhotosView = selectPhotosView;
    this.topBar = topBar;
    this.uploadButton = uploadButton;
    this.uploadsContainer = uploadsContainer;
  }

  @NonNull
  public static FragmentEstateEditLayoutsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it names the failed id after a break.
    int id;
    // A null lookup breaks out of this labeled block to the shared error path.
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when no descendant has the id; a view of the wrong class
      // fails the implicit cast with ClassCastException.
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

      id = R.id.uploadButton;
      ButtonView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadsContainer;
      RecyclerView uploadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadsContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once every child was found.
      return new FragmentEstateEditLayoutsBinding((ConstraintLayout) rootView, alert, banner,
          emptyUpload, placeholder, progress, selectPhotosView, topBar, uploadButton,
          uploadsContainer);
    }
    // Example: if uploadButton is absent, id holds R.id.uploadButton and its resource name, ending
    // id/uploadButton, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
