package com.veltario.featureflagsui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.veltario.featureflagsui.R;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Views of the feature flags screen: the top bar and the list of switches.
 */
public final class FragmentFeatureFlagsBinding {
  private final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TopBarView topBar;

  private FragmentFeatureFlagsBinding(LinearLayout rootView, RecyclerView recycler, TopBarView topBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing ends the lookup and is named in the
   * NullPointerException.
   */
  public static FragmentFeatureFlagsBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new FragmentFeatureFlagsBinding((LinearLayout) rootView, recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
