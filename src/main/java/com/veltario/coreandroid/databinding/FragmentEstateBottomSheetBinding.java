/*
 * Wraps a layout whose root is itself a BottomSheetView; bind does no child lookups and only
 * checks for null and casts.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;

import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;

public final class FragmentEstateBottomSheetBinding {
  private final BottomSheetView rootView;

  public final BottomSheetView estateBottomSheetView;

  private FragmentEstateBottomSheetBinding(BottomSheetView rootView,
      BottomSheetView estateBottomSheetView) {
    this.rootView = rootView;
    this.estateBottomSheetView = estateBottomSheetView;
  }

  public static FragmentEstateBottomSheetBinding bind(View rootView) {
    // Explicit null check, since no lookup exists that would otherwise fail; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a BottomSheetView; both fields then hold that
    // same object.
    BottomSheetView estateBottomSheetView = (BottomSheetView) rootView;

    return new FragmentEstateBottomSheetBinding((BottomSheetView) rootView, estateBottomSheetView);
  }
}
