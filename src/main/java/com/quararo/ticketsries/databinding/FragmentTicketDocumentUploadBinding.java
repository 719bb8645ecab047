/*
 * Binds a ConstraintLayout-rooted view tree to eight typed children: an alert, an upload button,
 * three CellViewV2 cells, a LinearLayout holder, a RecyclerView and a top bar. bind searches under
 * the root for each ID in declaration order. The first absent ID ends the labeled block and
 * becomes a NullPointerException carrying its resource name. Only when all eight are found does it
 * cast the root and call the private constructor, so no instance holds a null field.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTicketDocumentUploadBinding {
  /**
   * The root as cast from the View given to bind; it is kept private while the children are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView btnUploadPhoto;

  @NonNull
  public final CellViewV2 complex;

  @NonNull
  public final LinearLayout complexDateContainer;

  @NonNull
  public final CellViewV2 dateOfBooking;

  @NonNull
  public final RecyclerView recycler23;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final CellViewV2 type;

  private FragmentTicketDocumentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView btnUploadPhoto, @NonNull CellViewV2 complex,
      @NonNull LinearLayout complexDateContainer, @NonNull CellViewV2 dateOfBooking,
      @NonNull RecyclerView recycler23, @NonNull TopBarView topbar, @NonNull CellViewV2 type) {
    this.rootView = rootView;
    this.alert = alert;
    this.btnUploadPhoto = btnUploadPhoto;
    this.complex = complex;
    this.complexDateContainer = complexDateContainer;
    this.dateOfBooking = dateOfBooking;
    this.recycler23 = recycler23;
    this.topbar = topbar;
    this.type = type;
  }

  @NonNull
  public static FragmentTicketDocumentUploadBinding bind(@NonNull View rootView) {
    // Java's definite-assignment rule holds because every break happens after at least one
    // assignment, so the throw always sees a real ID.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      ButtonView btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.complex;
      CellViewV2 complex = ViewBindings.findChildViewById(rootView, id);
      if (complex == null) {
        break missingId;
      }

      id = R.id.complexDateContainer;
      // findChildViewById is generic, so the declared type acts as an unchecked cast: a view with
      // this ID but another class throws ClassCastException, not the missing-view error.
      LinearLayout complexDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (complexDateContainer == null) {
        break missingId;
      }

      id = R.id.dateOfBooking;
      CellViewV2 dateOfBooking = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBooking == null) {
        break missingId;
      }

      id = R.id.recycler23;
      RecyclerView recycler23 = ViewBindings.findChildViewById(rootView, id);
      if (recycler23 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.type;
      CellViewV2 type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after all eight
      // children were found.
      return new FragmentTicketDocumentUploadBinding((ConstraintLayout) rootView, alert,
          btnUploadPhoto, complex, complexDateContainer, dateOfBooking, recycler23, topbar, type);
    }
    // Example: if every view before complexDateContainer exists but it does not, id still holds
    // R.id.complexDateContainer and its full resource name lands in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
