/*
 * Wraps a layout of a MoreTextView description under a top bar in typed fields. bind finds both
 * children by id, throws on the first one missing, and casts the root to LinearLayout.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentBuilderMoreTermsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreTextView description;

  @NonNull
  public final TopBarView topBar;

  private FragmentBuilderMoreTermsBinding(@NonNull LinearLayout rootView,
      @NonNull MoreTextView description, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.description = description;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBuilderMoreTermsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.description;
      MoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when both description and topBar were found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentBuilderMoreTermsBinding((LinearLayout) rootView, description, topBar);
    }
    // If description is missing, topBar is never searched and the message ends in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
