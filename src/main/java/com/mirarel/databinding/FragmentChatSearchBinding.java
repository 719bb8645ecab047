/*
 * Binds a LinearLayout root to its tab layout and top bar: bind finds both by ID, tab layout
 * first, and throws a NullPointerException naming the first ID it could not find.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChatSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutView tabLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentChatSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutView tabLayout, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentChatSearchBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it is the one that was missing. If both views
    // are absent, the message names tabLayout.
    missingId: {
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

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new FragmentChatSearchBinding((LinearLayout) rootView, tabLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
