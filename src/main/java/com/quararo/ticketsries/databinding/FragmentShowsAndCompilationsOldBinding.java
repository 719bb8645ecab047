/*
 * Gives typed access to a LinearLayout-rooted layout with a tab layout and a top bar. bind finds
 * each by id, and if either is absent it throws a NullPointerException that names the missing id.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentShowsAndCompilationsOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutView containerTabLayout;

  @NonNull
  public final LinearLayout newsContainerLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentShowsAndCompilationsOldBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutView containerTabLayout, @NonNull LinearLayout newsContainerLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.containerTabLayout = containerTabLayout;
    this.newsContainerLayout = newsContainerLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentShowsAndCompilationsOldBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was searched
    // for, and the lines after the block turn that id into the error message.
    missingId: {
      id = R.id.containerTabLayout;
      TabLayoutView containerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerTabLayout == null) {
        break missingId;
      }

      // Takes the root itself rather than a child, so this field and rootView hold one object; a
      // root that is not a LinearLayout makes this cast throw ClassCastException.
      LinearLayout newsContainerLayout = (LinearLayout) rootView;

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentShowsAndCompilationsOldBinding((LinearLayout) rootView, containerTabLayout,
          newsContainerLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
