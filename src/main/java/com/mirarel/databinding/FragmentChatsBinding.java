/*
 * Binds a LinearLayout root to its chatsTabLayout and chatsTopBar children: bind finds both by ID
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChatsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayoutView chatsTabLayout;

  @NonNull
  public final TopBarView chatsTopBar;

  private FragmentChatsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayoutView chatsTabLayout, @NonNull TopBarView chatsTopBar) {
    this.rootView = rootView;
    this.chatsTabLayout = chatsTabLayout;
    this.chatsTopBar = chatsTopBar;
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    // If chatsTabLayout is absent, the search stops before chatsTopBar, so the error names only
    // the first gap in that order.
    missingId: {
      id = R.id.chatsTabLayout;
      TabLayoutView chatsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatsTabLayout == null) {
        break missingId;
      }

      id = R.id.chatsTopBar;
      TopBarView chatsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (chatsTopBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a LinearLayout itself or this throws
      // ClassCastException.
      return new FragmentChatsBinding((LinearLayout) rootView, chatsTabLayout, chatsTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
