/*
 * Binds the views of a layout whose LinearLayout root doubles as one of its named fields: four
 * children are found by resource ID, and the root itself is stored as photoUploadsContainer. The
 * static bind method does the lookups and the private constructor stores the results, so every
 * instance has all fields non-null.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentLayoutPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  /**
   * Refers to the same object as rootView, so changes made through this field apply to the root
   * itself.
   */
  @NonNull
  public final LinearLayout photoUploadsContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentLayoutPickerBinding(@NonNull LinearLayout rootView, @NonNull LoaderView loader,
      @NonNull LinearLayout photoUploadsContainer, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.photoUploadsContainer = photoUploadsContainer;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLayoutPickerBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so after a break the exception names the view that
    // failed; photoUploadsContainer needs no lookup, so it can never appear in the message.
    int id;
    missingId: {
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root layout itself is the photo uploads container.
      LinearLayout photoUploadsContainer = (LinearLayout) rootView;

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Same cast as the one made for photoUploadsContainer; a root that is not a LinearLayout has
      // already failed at that earlier cast, before placeholder was looked up.
      return new FragmentLayoutPickerBinding((LinearLayout) rootView, loader, photoUploadsContainer,
          placeholder, recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
