/*
 * Binds a search history screen: a LinearLayout root holding a top bar and a tab layout. bind
 * looks up both by id and throws, naming the first one missing, if either is absent.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSearchHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView searchHistoryTopBar;

  @NonNull
  public final TabLayoutView tabLayout;

  private FragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView searchHistoryTopBar, @NonNull TabLayoutView tabLayout) {
    this.rootView = rootView;
    this.searchHistoryTopBar = searchHistoryTopBar;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this block. The return is then skipped, and the exception
    // below is thrown.
    missingId: {
      id = R.id.searchHistoryTopBar;
      TopBarView searchHistoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayoutView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when both views were found. A root that is not a LinearLayout fails at this
      // cast.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, searchHistoryTopBar,
          tabLayout);
    }
    // For example, if tabLayout is absent the message ends with ":id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
