/*
 * Binds a screen whose LinearLayout root holds a tab layout and a top bar. bind takes the root as
 * estateSearchLL, looks up the two children by id, and throws with the name of the first one that
 * is missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentAdsBinding {
  private final LinearLayout rootView;

  public final LinearLayout estateSearchLL;

  public final TabLayoutView tabLayout;

  public final TopBarView topBar;

  private FragmentAdsBinding(LinearLayout rootView, LinearLayout estateSearchLL,
      TabLayoutView tabLayout, TopBarView topBar) {
    this.rootView = rootView;
    this.estateSearchLL = estateSearchLL;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  public static FragmentAdsBinding bind(View rootView) {
    int id;
    missingId: {
      // This view is the root itself, and the cast runs before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException before the children are searched.
      LinearLayout estateSearchLL = (LinearLayout) rootView;

      // From here, id tracks the child that is being looked up so that a failed lookup can be
      // named in the exception.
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

      // estateSearchLL and the private root refer to the same LinearLayout.
      return new FragmentAdsBinding((LinearLayout) rootView, estateSearchLL, tabLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
