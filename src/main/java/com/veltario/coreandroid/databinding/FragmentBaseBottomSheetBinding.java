/*
 * Binds a bottom sheet layout rooted at a CoordinatorLayout by finding its one required
 * BottomSheetView child and exposing it beside the root.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.R;
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;

public final class FragmentBaseBottomSheetBinding {
  private final CoordinatorLayout rootView;

  public final BottomSheetView baseBottomSheetView;

  public final CoordinatorLayout bottomSheetContainer;

  private FragmentBaseBottomSheetBinding(CoordinatorLayout rootView,
      BottomSheetView baseBottomSheetView, CoordinatorLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.baseBottomSheetView = baseBottomSheetView;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  public static FragmentBaseBottomSheetBinding bind(View rootView) {
    // With a single lookup there is no labeled block; a missing view throws at once, naming the
    // full resource name.
    int id = R.id.baseBottomSheetView;
    BottomSheetView baseBottomSheetView = ViewBindings.findChildViewById(rootView, id);
    if (baseBottomSheetView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The container is the root itself, so rootView and bottomSheetContainer refer to the same
    // object. The cast fails if the root is not a CoordinatorLayout.
    CoordinatorLayout bottomSheetContainer = (CoordinatorLayout) rootView;

    return new FragmentBaseBottomSheetBinding((CoordinatorLayout) rootView, baseBottomSheetView,
        bottomSheetContainer);
  }
}
