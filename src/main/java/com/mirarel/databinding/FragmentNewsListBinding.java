/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a recycler list. bind finds the list
 * by id and throws if it is absent. It then reuses the root itself as the swipe-refresh field, so
 * that field and the private root refer to the same object.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.mirarel.R;

public final class FragmentNewsListBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView newsListRecycler;

  @NonNull
  public final SwipeRefreshLayout newsListSwipeRefresh;

  private FragmentNewsListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView newsListRecycler,
      @NonNull SwipeRefreshLayout newsListSwipeRefresh) {
    this.rootView = rootView;
    this.newsListRecycler = newsListRecycler;
    this.newsListSwipeRefresh = newsListSwipeRefresh;
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsListRecycler;
      RecyclerView newsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsListRecycler == null) {
        break missingId;
      }

      // The swipe-refresh view is the root itself, so it is cast rather than looked up. A root of
      // another type fails here with ClassCastException, not with the missing-view exception.
      SwipeRefreshLayout newsListSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentNewsListBinding((SwipeRefreshLayout) rootView, newsListRecycler,
          newsListSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
