/*
 * Looks up five typed child views of a LinearLayout root by resource ID and holds them in public
 * final fields, so callers can read emptyView, loader, placeholder, recycler and topBar without
 * repeating the lookups. The static bind method is the only way to get an instance. It runs every
 * lookup before calling the private constructor, and if any lookup fails it throws instead of
 * returning a partly filled object.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentGeneralSearchBinding {
  /**
   * Root passed to bind, stored after the cast to LinearLayout and held privately alongside the
   * child references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProximaTextView emptyView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentGeneralSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ProximaTextView emptyView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentGeneralSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way, so after a break it names the first view not found.
    // Lookups run in the order written, so if both loader and topBar are absent the message names
    // loader.
    int id;
    missingId: {
      id = R.id.emptyView;
      ProximaTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // The cast needs the root to be a LinearLayout; any other View type fails here with a
      // ClassCastException, even though all five lookups succeeded.
      return new FragmentGeneralSearchBinding((LinearLayout) rootView, emptyView, loader,
          placeholder, recycler, topBar);
    }
    // The message carries the full resource name, such as "com.mirarel:id/topBar", rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
