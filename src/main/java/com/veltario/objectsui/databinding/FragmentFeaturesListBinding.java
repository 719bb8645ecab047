/*
 * Binds a list screen layout to typed fields: a scrolling content area, a loader, a placeholder, a
 * recycler and a top bar. Only bind creates instances. It finds each child by id in declared
 * order, throws on the first one missing, and passes the full set to a constructor that just
 * stores them. Because all five views are held together, callers can switch between them, for
 * example hiding the recycler while the loader shows, without further lookups.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentFeaturesListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentFeaturesListBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView content, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentFeaturesListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and leaves id naming the view whose lookup returned
    // null.
    missingId: {
      id = R.id.content;
      // The lookup result is cast to NestedScrollView on assignment, so a child with this id but
      // another view type throws ClassCastException rather than being reported as missing.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when none of the five lookups returned null; the LinearLayout cast fails with
      // ClassCastException if the root is some other type.
      return new FragmentFeaturesListBinding((LinearLayout) rootView, content, loader, placeholder,
          recycler, topBar);
    }
    // Turns the int id into its resource name for the message; for example a missing placeholder
    // stops the search before recycler and topBar, and only placeholder is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
