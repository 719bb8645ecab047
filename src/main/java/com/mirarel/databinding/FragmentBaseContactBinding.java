/*
 * Wraps a layout holding a loader, placeholder, recycler and top bar in typed fields. bind looks
 * up each of these among the root's children in that order and throws on the first one that is
 * absent. Otherwise it builds the binding with the root cast to LinearLayout.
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

public final class FragmentBaseContactBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentBaseContactBinding(@NonNull LinearLayout rootView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBaseContactBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the throw below can name whichever id failed first.
    int id;
    // A break from this labeled block skips the remaining lookups and the return.
    missingId: {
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

      // The inflated root must be a LinearLayout; any other type throws ClassCastException here,
      // even after all four lookups succeed.
      return new FragmentBaseContactBinding((LinearLayout) rootView, loader, placeholder, recycler,
          topBar);
    }
    // Reached only through a break. For example, if loader and placeholder are found but recycler
    // is null, the message ends in id/recycler and topBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
