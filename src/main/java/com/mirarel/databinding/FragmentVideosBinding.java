/*
 * Binds the typed child views of the videos list layout. bind looks up five required views in a
 * fixed order and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing view's resource.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentVideosBinding {
  /**
   * The root is kept private, and nothing in this class reads it after construction.
   */
  private final LinearLayout rootView;

  public final FrameLayout loaderContainer;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final NestedScrollView recyclerContainer;

  public final TopBarView topBar;

  private FragmentVideosBinding(LinearLayout rootView, FrameLayout loaderContainer,
      PlaceholderView placeholder, RecyclerView recycler,
      NestedScrollView recyclerContainer, TopBarView topBar) {
    this.rootView = rootView;
    this.loaderContainer = loaderContainer;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.recyclerContainer = recyclerContainer;
    this.topBar = topBar;
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast in the return statement throws
   * ClassCastException only after every lookup has succeeded.
   */
  public static FragmentVideosBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value, so the code
    // after it can name the view.
    missingId: {
      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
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

      id = R.id.recyclerContainer;
      NestedScrollView recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentVideosBinding((LinearLayout) rootView, loaderContainer, placeholder,
          recycler, recyclerContainer, topBar);
    }
    // For example, if recycler and topBar are both absent, the break at recycler fires first and
    // only recycler is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
