/*
 * Binds a ConstraintLayout-rooted screen to typed references of its seven required child views,
 * including two CellViewV2 selectors, a text field and a range view. The static bind method finds
 * each child by id under a given root in a fixed order. It either builds the instance from all of
 * them or throws, so no field is null.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCreateRealtorShowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final RangeViewV2 dateTimeRangeView;

  /**
   * realtorSelect and ticketSelect share the CellViewV2 type, so only the ids used in bind keep
   * them apart.
   */
  @NonNull
  public final CellViewV2 realtorSelect;

  @NonNull
  public final CellViewV2 ticketSelect;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateRealtorShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull TextFieldView comment, @NonNull ButtonView createButton,
      @NonNull RangeViewV2 dateTimeRangeView, @NonNull CellViewV2 realtorSelect,
      @NonNull CellViewV2 ticketSelect, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.comment = comment;
    this.createButton = createButton;
    this.dateTimeRangeView = dateTimeRangeView;
    this.realtorSelect = realtorSelect;
    this.ticketSelect = ticketSelect;
    this.topBar = topBar;
  }

  /**
   * Needs an already inflated root; bind inflates nothing and only reads the view tree.
   */
  @NonNull
  public static FragmentCreateRealtorShowBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // On any break, id still holds the id of the view just looked up, and the code after the block
    // reports it.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.dateTimeRangeView;
      RangeViewV2 dateTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRangeView == null) {
        break missingId;
      }

      id = R.id.realtorSelect;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking.
      CellViewV2 realtorSelect = ViewBindings.findChildViewById(rootView, id);
      if (realtorSelect == null) {
        break missingId;
      }

      id = R.id.ticketSelect;
      CellViewV2 ticketSelect = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelect == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCreateRealtorShowBinding((ConstraintLayout) rootView, alert, comment,
          createButton, dateTimeRangeView, realtorSelect, ticketSelect, topBar);
    }
    // Example: with comment and ticketSelect both missing, the message names comment, since
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
