/*
 * Binds a LinearLayout-rooted offers screen to its tab layout and top bar. bind returns a binding
 * only when both are found under the root; otherwise it throws naming the missing one.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentOffersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutView tabLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentOffersBinding(@NonNull LinearLayout rootView, @NonNull TabLayoutView tabLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // tabLayout is checked first, so when both views are absent the message names tabLayout, not
      // topBar.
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

      // The root is cast only after both lookups pass. A root that is not a LinearLayout then
      // fails with ClassCastException.
      return new FragmentOffersBinding((LinearLayout) rootView, tabLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
