/*
 * Binds an inflated fragment_search_history_list root to its two child views. bind looks each view
 * up by id and stops at the first one that is missing, throwing with that id's resource name. A
 * layout that loses or renames either view therefore fails at bind time rather than later on a
 * null.
 */
package com.veltario.searchhistory.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltario.searchhistory.R;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Binding of fragment_search_history_list: a top bar above the history list.
 */
public final class FragmentSearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final TopBarView topBar;

  private FragmentSearchHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchHistoryList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.searchHistoryList = searchHistoryList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves this block with id still set to the lookup that failed, so the exception
    // below names that view.
    missingId: {
      id = R.id.searchHistoryList;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root passed in to be the layout's LinearLayout itself; any other
      // view type throws ClassCastException.
      return new FragmentSearchHistoryListBinding((LinearLayout) rootView, searchHistoryList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
