/*
 * Holds the 24 child views of another create-ticket layout with a ConstraintLayout root, exposed
 * as public final fields. Only the static bind method creates an instance. It resolves each child
 * under the given root in alphabetical order of id name, stops at the first missing one, and
 * throws with that view's resource name; otherwise it passes every view to the private
 * constructor. Several ids here, such as actualCost, comment, number and typeSwitcher, also appear
 * in the sibling lawyer-ticket binding. Both read the same R.id constants, so a shared id name
 * resolves to the same integer in each lookup.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.controls.segmented.SegmentedControlView;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateLawyerTicketOldBinding {
  /**
   * Holds the argument given to bind, after the ConstraintLayout cast. That cast happens only once
   * every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final CellViewV2 actualCost;

  public final TextFieldView amountDays;

  public final CellViewV2 amountDaysTitle;

  public final TextFieldView comment;

  public final ButtonView createButton;

  public final LinearLayout dateContainer;

  public final TextFieldView dateReceiptCommission;

  public final RangeViewV2 dateTimeRangeView;

  public final TextFieldView dealEntryDate;

  public final LinearLayout determineContainer;

  public final CellViewV2 determineShares;

  public final CellViewV2 documents;

  public final CellViewV2 mortgageFavorSellers;

  public final CellViewV2 number;

  public final CellViewV2 onMailSwitch;

  public final CellViewV2 onOnlineDepositSwitch;

  public final CellViewV2 otherAgencyView;

  public final CellViewV2 registeredObjectSale;

  public final ScrollView scroll;

  public final CellViewV2 submittedPreliminary;

  public final TextFieldView sum;

  public final LinearLayout ticketOrOhterAgencyLayout;

  public final TopBarView topbar;

  public final SegmentedControlView typeSwitcher;

  /**
   * Private, so an instance can come only from bind, which has already rejected any null view. The
   * argument order is the root followed by the children in alphabetical order of id name, matching
   * the order of the lookups.
   */
  private FragmentCreateLawyerTicketOldBinding(ConstraintLayout rootView,
      CellViewV2 actualCost, TextFieldView amountDays,
      CellViewV2 amountDaysTitle, TextFieldView comment,
      ButtonView createButton, LinearLayout dateContainer,
      TextFieldView dateReceiptCommission, RangeViewV2 dateTimeRangeView,
      TextFieldView dealEntryDate, LinearLayout determineContainer,
      CellViewV2 determineShares, CellViewV2 documents,
      CellViewV2 mortgageFavorSellers, CellViewV2 number,
      CellViewV2 onMailSwitch, CellViewV2 onOnlineDepositSwitch,
      CellViewV2 otherAgencyView, CellViewV2 registeredObjectSale,
      ScrollView scroll, CellViewV2 submittedPreliminary,
      TextFieldView sum, LinearLayout ticketOrOhterAgencyLayout,
      TopBarView topbar, SegmentedControlView typeSwitcher) {
    this.rootView = rootView;
    this.actualCost = actualCost;
    this.amountDays = amountDays;
    this.amountDaysTitle = amountDaysTitle;
    this.comment = comment;
    this.createButton = createButton;
    this.dateContainer = dateContainer;
    this.dateReceiptCommission = dateReceiptCommission;
    this.dateTimeRangeView = dateTimeRangeView;
    this.dealEntryDate = dealEntryDate;
    this.determineContainer = determineContainer;
    this.determineShares = determineShares;
    this.documents = documents;
    this.mortgageFavorSellers = mortgageFavorSellers;
    this.number = number;
    this.onMailSwitch = onMailSwitch;
    this.onOnlineDepositSwitch = onOnlineDepositSwitch;
    this.otherAgencyView = otherAgencyView;
    this.registeredObjectSale = registeredObjectSale;
    this.scroll = scroll;
    this.submittedPreliminary = submittedPreliminary;
    this.sum = sum;
    this.ticketOrOhterAgencyLayout = ticketOrOhterAgencyLayout;
    this.topbar = topbar;
    this.typeSwitcher = typeSwitcher;
  }

  /**
   * Searches the descendants of rootView for each of the 24 required ids and returns a binding
   * only when all are found. For example, if sum and topbar are both absent, the first twenty
   * lookups succeed, sum fails as the 21st, and the message names sum; topbar is never checked.
   */
  public static FragmentCreateLawyerTicketOldBinding bind(View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Every null check breaks out of this block with id still set to the failing constant. That is
    // how the code after the block knows which view was missing without tracking any other state.
    missingId: {
      // The assignment has to come before the lookup. If it followed the null check, a failure
      // would report the id of the view looked up just before.
      id = R.id.actualCost;
      CellViewV2 actualCost = ViewBindings.findChildViewById(rootView, id);
      if (actualCost == null) {
        break missingId;
      }

      id = R.id.amountDays;
      TextFieldView amountDays = ViewBindings.findChildViewById(rootView, id);
      if (amountDays == null) {
        break missingId;
      }

      id = R.id.amountDaysTitle;
      CellViewV2 amountDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountDaysTitle == null) {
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

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateReceiptCommission;
      TextFieldView dateReceiptCommission = ViewBindings.findChildViewById(rootView, id);
      if (dateReceiptCommission == null) {
        break missingId;
      }

      id = R.id.dateTimeRangeView;
      RangeViewV2 dateTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRangeView == null) {
        break missingId;
      }

      id = R.id.dealEntryDate;
      TextFieldView dealEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (dealEntryDate == null) {
        break missingId;
      }

      id = R.id.determineContainer;
      LinearLayout determineContainer = ViewBindings.findChildViewById(rootView, id);
      if (determineContainer == null) {
        break missingId;
      }

      id = R.id.determineShares;
      CellViewV2 determineShares = ViewBindings.findChildViewById(rootView, id);
      if (determineShares == null) {
        break missingId;
      }

      id = R.id.documents;
      CellViewV2 documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.mortgageFavorSellers;
      CellViewV2 mortgageFavorSellers = ViewBindings.findChildViewById(rootView, id);
      if (mortgageFavorSellers == null) {
        break missingId;
      }

      id = R.id.number;
      CellViewV2 number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.onMailSwitch;
      CellViewV2 onMailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onMailSwitch == null) {
        break missingId;
      }

      id = R.id.onOnlineDepositSwitch;
      CellViewV2 onOnlineDepositSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOnlineDepositSwitch == null) {
        break missingId;
      }

      id = R.id.otherAgencyView;
      CellViewV2 otherAgencyView = ViewBindings.findChildViewById(rootView, id);
      if (otherAgencyView == null) {
        break missingId;
      }

      id = R.id.registeredObjectSale;
      CellViewV2 registeredObjectSale = ViewBindings.findChildViewById(rootView, id);
      if (registeredObjectSale == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submittedPreliminary;
      CellViewV2 submittedPreliminary = ViewBindings.findChildViewById(rootView, id);
      if (submittedPreliminary == null) {
        break missingId;
      }

      id = R.id.sum;
      TextFieldView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.ticketOrOhterAgencyLayout;
      LinearLayout ticketOrOhterAgencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrOhterAgencyLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.typeSwitcher;
      SegmentedControlView typeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitcher == null) {
        break missingId;
      }

      // Reached only when none of the 24 lookups returned null. The cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException if it is not, which is a different
      // failure from a missing child.
      return new FragmentCreateLawyerTicketOldBinding((ConstraintLayout) rootView, actualCost,
          amountDays, amountDaysTitle, comment, createButton, dateContainer, dateReceiptCommission,
          dateTimeRangeView, dealEntryDate, determineContainer, determineShares, documents,
          mortgageFavorSellers, number, onMailSwitch, onOnlineDepositSwitch, otherAgencyView,
          registeredObjectSale, scroll, submittedPreliminary, sum, ticketOrOhterAgencyLayout,
          topbar, typeSwitcher);
    }
    // Only a break can lead here. The String reuses the label's name legally, because labels and
    // variables do not clash in Java. getResourceName gives the package:id/name form and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the missing view's name stops the caller from ever holding a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
