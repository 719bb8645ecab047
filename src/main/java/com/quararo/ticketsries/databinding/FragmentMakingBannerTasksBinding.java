/*
 * Binds the loader, placeholder, list and top bar of a LinearLayout-rooted screen to final fields.
 * bind looks up the four ids in order and throws NullPointerException naming the first id it
 * cannot find. Only when all four are found does it cast the root and build the instance through
 * the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentMakingBannerTasksBinding {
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

  private FragmentMakingBannerTasksBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentMakingBannerTasksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each break lands after the block, where id still holds the id of the failed lookup, so the
    // thrown message names exactly that view.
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

      // A root that is not a LinearLayout throws ClassCastException here, but only once all four
      // children were found.
      return new FragmentMakingBannerTasksBinding((LinearLayout) rootView, loader, placeholder,
          recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example the name of R.id.recycler when the list
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
