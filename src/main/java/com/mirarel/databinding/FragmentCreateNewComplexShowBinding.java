/*
 * Binds a LinearLayout-rooted screen to typed references of its required child views, two of which
 * share the CellViewV2 type. The static bind method finds each child by id under a given root. It
 * either passes them all to the private constructor or throws, so no field is ever null.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCreateNewComplexShowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createButton;

  /**
   * newComplexSelect and newHouseSelect are both CellViewV2, so only their ids tell them apart;
   * swapping the two ids in bind would still compile and swap the fields.
   */
  @NonNull
  public final CellViewV2 newComplexSelect;

  @NonNull
  public final CellViewV2 newHouseSelect;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateNewComplexShowBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createButton,
      @NonNull CellViewV2 newComplexSelect, @NonNull CellViewV2 newHouseSelect,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.createButton = createButton;
    this.newComplexSelect = newComplexSelect;
    this.newHouseSelect = newHouseSelect;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateNewComplexShowBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left on that child's id, so the exception after the
    // block names exactly that view.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.newComplexSelect;
      // The found view is cast to the declared type, so a view under this id that is not a
      // CellViewV2 throws ClassCastException instead of breaking.
      CellViewV2 newComplexSelect = ViewBindings.findChildViewById(rootView, id);
      if (newComplexSelect == null) {
        break missingId;
      }

      id = R.id.newHouseSelect;
      CellViewV2 newHouseSelect = ViewBindings.findChildViewById(rootView, id);
      if (newHouseSelect == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all five children are found.
      return new FragmentCreateNewComplexShowBinding((LinearLayout) rootView, alert, createButton,
          newComplexSelect, newHouseSelect, topBar);
    }
    // Example: with alert present but createButton missing, id is R.id.createButton and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
