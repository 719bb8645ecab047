/*
 * Binds a layout whose root is a LinearLayout to its two required children, placeholder and
 * topBar; bind looks them up in that order and builds the instance only if both exist.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentStubChatBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentStubChatBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentStubChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentStubChatBinding((LinearLayout) rootView, placeholder, topBar);
    }
    // If both children are missing, the message names placeholder, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
