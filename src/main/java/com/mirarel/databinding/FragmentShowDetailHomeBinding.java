/*
 * Gives typed access to a layout whose root LinearLayout is itself the show-detail container, plus
 * a tab layout and a top bar under it. bind looks up the two children in order and throws, naming
 * the first one that is missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentShowDetailHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout showDetailContainer;

  @NonNull
  public final TabLayoutView tabLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentShowDetailHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout showDetailContainer, @NonNull TabLayoutView tabLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.showDetailContainer = showDetailContainer;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentShowDetailHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so there is no lookup. If the root is not a
      // LinearLayout, this cast throws ClassCastException rather than the missing-view error.
      LinearLayout showDetailContainer = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayoutView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentShowDetailHomeBinding((LinearLayout) rootView, showDetailContainer,
          tabLayout, topBar);
    }
    // id names topBar here only when tabLayout was found and topBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
