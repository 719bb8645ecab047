/*
 * Binds a FrameLayout-rooted layout that has a single required child, placeholder; bind either
 * returns an instance holding both or throws an exception naming the missing id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.placeholder.PlaceholderView;
import com.mirarel.R;

public final class FragmentTechnicalWorksBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  private FragmentTechnicalWorksBinding(@NonNull FrameLayout rootView,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentTechnicalWorksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With only one lookup, a break out of this block happens only when placeholder is absent, so
    // the id reported is always R.id.placeholder.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a root of another type fails only once
      // placeholder has been found.
      return new FragmentTechnicalWorksBinding((FrameLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
