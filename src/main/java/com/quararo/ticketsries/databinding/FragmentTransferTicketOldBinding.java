/*
 * Binds a transfer layout that has six required views under a ConstraintLayout root. bind resolves
 * them in a fixed order beneath the given root. It then either builds a binding whose final fields
 * hold all of them, or throws a NullPointerException naming the first ID it could not find. Every
 * successful call returns a new binding.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTransferTicketOldBinding {
  /**
   * The root passed to bind. It is cast only after all six children are found, so a wrong root
   * type shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView percentView;

  @NonNull
  public final CellViewV2 realtorView;

  @NonNull
  public final CellViewV2 reasonView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView transferButton;

  /**
   * Private, so every instance comes from bind with all arguments already checked as non-null.
   */
  private FragmentTransferTicketOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull TextFieldView percentView,
      @NonNull CellViewV2 realtorView, @NonNull CellViewV2 reasonView, @NonNull TopBarView topBar,
      @NonNull ButtonView transferButton) {
    this.rootView = rootView;
    this.alert = alert;
    this.percentView = percentView;
    this.realtorView = realtorView;
    this.reasonView = reasonView;
    this.topBar = topBar;
    this.transferButton = transferButton;
  }

  @NonNull
  public static FragmentTransferTicketOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. When a lookup returns null and breaks out, id names that view;
    // for example, a layout lacking topBar leaves id at R.id.topBar, and transferButton is never
    // searched.
    missingId: {
      id = R.id.alert;
      // The search covers the root's descendants but not the root itself, and finds nothing if
      // rootView is not a ViewGroup.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextFieldView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.realtorView;
      CellViewV2 realtorView = ViewBindings.findChildViewById(rootView, id);
      if (realtorView == null) {
        break missingId;
      }

      id = R.id.reasonView;
      CellViewV2 reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transferButton;
      ButtonView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FragmentTransferTicketOldBinding((ConstraintLayout) rootView, alert, percentView,
          realtorView, reasonView, topBar, transferButton);
    }
    // getResourceName gives the package:type/entry name for the saved ID, so the message names the
    // view. An ID unknown to the resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
