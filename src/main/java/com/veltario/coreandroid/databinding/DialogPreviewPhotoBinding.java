/*
 * Binds a preview dialog whose root is a LinearLayout. bind looks up five required children by id
 * and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it wraps them with the root in an instance whose fields are all non-null.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.R;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

public final class DialogPreviewPhotoBinding {
  /**
   * Same object as windowArea; only the public field is exposed.
   */
  private final LinearLayout rootView;

  public final ButtonIconView buttonClose;

  public final MaterialCardView dialogArea;

  public final LoaderView loader;

  public final PhotoView photoView;

  public final PlaceholderView placeholder;

  public final LinearLayout windowArea;

  private DialogPreviewPhotoBinding(LinearLayout rootView, ButtonIconView buttonClose,
      MaterialCardView dialogArea, LoaderView loader, PhotoView photoView,
      PlaceholderView placeholder, LinearLayout windowArea) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.dialogArea = dialogArea;
    this.loader = loader;
    this.photoView = photoView;
    this.placeholder = placeholder;
    this.windowArea = windowArea;
  }

  public static DialogPreviewPhotoBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared error path after the block names the
    // lookup that failed.
    missingId: {
      id = R.id.buttonClose;
      ButtonIconView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialogArea;
      MaterialCardView dialogArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogArea == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // windowArea is the root itself, taken by cast rather than by id, so it can never be the
      // missing view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout windowArea = (LinearLayout) rootView;

      return new DialogPreviewPhotoBinding((LinearLayout) rootView, buttonClose, dialogArea, loader,
          photoView, placeholder, windowArea);
    }
    // Reached only by break, with id set to the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
