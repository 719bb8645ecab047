/*
 * Binds a layout with a LinearLayout root to typed references for its tab layout and top bar. It
 * looks up each by id and throws a NullPointerException naming the first id not found.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentShowsAndCompilationsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutView containerTabLayout;

  @NonNull
  public final LinearLayout newsContainerLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentShowsAndCompilationsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutView containerTabLayout, @NonNull LinearLayout newsContainerLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.containerTabLayout = containerTabLayout;
    this.newsContainerLayout = newsContainerLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentShowsAndCompilationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerTabLayout;
      TabLayoutView containerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerTabLayout == null) {
        break missingId;
      }

      // Not looked up by id: this is the root itself, so newsContainerLayout and rootView refer to
      // the same LinearLayout, and the cast throws ClassCastException for any other root type.
      LinearLayout newsContainerLayout = (LinearLayout) rootView;

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentShowsAndCompilationsBinding((LinearLayout) rootView, containerTabLayout,
          newsContainerLayout, topBar);
    }
    // Reached only through a break, with id left at the lookup that returned null, for example
    // topBar when the tab layout exists but the top bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
