/*
 * Wraps a LinearLayout root and four of its descendants, a RecyclerView, a LoaderView, a
 * PlaceholderView and a TopBarView, in public final fields. bind looks up each child by id in
 * field order and builds the object only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentFeedbackByShowsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentFeedbackByShowsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  /**
   * The root is cast to LinearLayout only at the return, so a root of another type fails with
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  public static FragmentFeedbackByShowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      return new FragmentFeedbackByShowsBinding((LinearLayout) rootView, content, loader,
          placeholder, topBar);
    }
    // id still holds the id of the failed lookup, for example R.id.placeholder when content and
    // loader were found but placeholder was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
