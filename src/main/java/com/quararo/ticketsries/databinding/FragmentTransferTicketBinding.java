/*
 * Binds the ticket transfer screen. bind looks up nine required child views under an inflated root
 * and passes them, with the root cast to ConstraintLayout, to a private constructor that keeps
 * each one in a final field. The first lookup that returns null ends the bind with a
 * NullPointerException naming that view's ID, so a returned binding has every field set.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTransferTicketBinding {
  /**
   * The root given to bind. The cast to ConstraintLayout happens only after all nine children have
   * been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  /**
   * percentContainer and percentView are found by their own IDs, so neither depends on the other
   * for lookup, even if one is nested inside the other in the layout.
   */
  @NonNull
  public final FrameLayout percentContainer;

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
   * Looked up as RangeViewV2; a view of another class under this ID fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final RangeViewV2 transferPeriod;

  @NonNull
  public final CellViewV2 transmissionType;

  /**
   * Private, so only bind can create an instance, and only after every view was found. The
   * argument order must match the call at the end of bind.
   */
  private FragmentTransferTicketBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull FrameLayout percentContainer, @NonNull TextFieldView percentView,
      @NonNull CellViewV2 realtorView, @NonNull CellViewV2 reasonView, @NonNull TopBarView topBar,
      @NonNull ButtonView transferButton, @NonNull RangeViewV2 transferPeriod,
      @NonNull CellViewV2 transmissionType) {
    this.rootView = rootView;
    this.alert = alert;
    this.percentContainer = percentContainer;
    this.percentView = percentView;
    this.realtorView = realtorView;
    this.reasonView = reasonView;
    this.topBar = topBar;
    this.transferButton = transferButton;
    this.transferPeriod = transferPeriod;
    this.transmissionType = transmissionType;
  }

  @NonNull
  public static FragmentTransferTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which ID the error names when several views are missing. With both
    // reasonView and topBar absent, id stays at R.id.reasonView, because the break happens before
    // topBar is tried.
    missingId: {
      id = R.id.alert;
      // Returns null when rootView is not a ViewGroup, so a non-container root fails here and the
      // error names alert.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      FrameLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentContainer == null) {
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

      id = R.id.transferPeriod;
      RangeViewV2 transferPeriod = ViewBindings.findChildViewById(rootView, id);
      if (transferPeriod == null) {
        break missingId;
      }

      id = R.id.transmissionType;
      CellViewV2 transmissionType = ViewBindings.findChildViewById(rootView, id);
      if (transmissionType == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentTransferTicketBinding((ConstraintLayout) rootView, alert, percentContainer,
          percentView, realtorView, reasonView, topBar, transferButton, transferPeriod,
          transmissionType);
    }
    // Converts the saved id into its resource name, ending in :id/transferPeriod when that view
    // was the first one missing, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
