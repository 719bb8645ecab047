/*
 * Binds a layout with a LinearLayout root to its list, swipe-refresh and top bar children. bind
 * looks them up in that order and stops at the first one that is absent, reporting it by resource
 * name. Otherwise it hands all three, with the cast root, to the private constructor.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentNewsSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TopBarView topbar;

  private FragmentNewsSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TopBarView topbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentNewsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The statements after this block run only after a break, with id holding the first id not
    // found. For example, if only the top bar is missing, the message names R.id.topbar's
    // resource.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentNewsSearchBinding((LinearLayout) rootView, recycler, swipeRefresh, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
