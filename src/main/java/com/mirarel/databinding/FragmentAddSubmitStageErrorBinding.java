/*
 * Binds an error-stage layout whose LinearLayout root holds one required PlaceholderView. bind
 * finds it by id and returns an immutable holder, or throws a NullPointerException naming the
 * placeholder id when it is absent.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.placeholder.PlaceholderView;
import com.mirarel.R;

public final class FragmentAddSubmitStageErrorBinding {
  private final LinearLayout rootView;

  public final PlaceholderView placeholder;

  private FragmentAddSubmitStageErrorBinding(LinearLayout rootView,
      PlaceholderView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  /**
   * Both submit screen bindings call this on their included errorStage view. The root cast raises
   * ClassCastException for any root that is not a LinearLayout.
   */
  public static FragmentAddSubmitStageErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new FragmentAddSubmitStageErrorBinding((LinearLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
