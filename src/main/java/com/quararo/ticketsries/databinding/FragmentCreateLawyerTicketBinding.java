/*
 * Wraps a create-ticket screen whose root is a ConstraintLayout and exposes its 24 named child
 * views as public final fields, so callers reach them without doing their own lookups. Instances
 * come only from the static bind method, which resolves each child under the given root. The
 * private constructor only stores what bind found. Because bind will not build an object while any
 * child is absent, every field of an existing instance is non-null. The class keeps no other state
 * and needs no particular order of calls.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.controls.segmented.SegmentedControlView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.table.text.OtherDescView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateLawyerTicketBinding {
  /**
   * Private, unlike the child fields. bind casts the view it received to ConstraintLayout before
   * storing it here, so a root of any other type never reaches this field.
   */
  private final ConstraintLayout rootView;

  public final CellViewV2 actualCost;

  public final CellViewV2 advert;

  public final AlertView alert;

  public final TextFieldView comment;

  public final CellViewV2 commonProperty;

  public final ButtonView createButton;

  public final RangeViewV2 dateTimeRangeView;

  public final OtherDescView description;

  public final CellViewV2 documents;

  public final TextFieldView listThing;

  public final FrameLayout loaderContainer;

  public final CellViewV2 maritalStatus;

  public final CellViewV2 number;

  public final CellViewV2 onlineContract;

  public final CellViewV2 otherAgencyView;

  public final PlaceholderView placeholder;

  public final CellViewV2 replanning;

  public final ScrollView scrollContainer;

  public final TextFieldView sharedBuyer;

  public final TextFieldView signingMainDate;

  public final LinearLayout textFieldContainer;

  public final LinearLayout ticketOrOhterAgencyLayout;

  public final TopBarView topbar;

  public final SegmentedControlView typeSwitcher;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow the alphabetical order
   * of bind's lookups, after the root. No null checks are needed here because bind has already
   * made them.
   */
  private FragmentCreateLawyerTicketBinding(ConstraintLayout rootView,
      CellViewV2 actualCost, CellViewV2 advert, AlertView alert,
      TextFieldView comment, CellViewV2 commonProperty,
      ButtonView createButton, RangeViewV2 dateTimeRangeView,
      OtherDescView description, CellViewV2 documents,
      TextFieldView listThing, FrameLayout loaderContainer,
      CellViewV2 maritalStatus, CellViewV2 number,
      CellViewV2 onlineContract, CellViewV2 otherAgencyView,
      PlaceholderView placeholder, CellViewV2 replanning,
      ScrollView scrollContainer, TextFieldView sharedBuyer,
      TextFieldView signingMainDate, LinearLayout textFieldContainer,
      LinearLayout ticketOrOhterAgencyLayout, TopBarView topbar,
      SegmentedControlView typeSwitcher) {
    this.rootView = rootView;
    this.actualCost = actualCost;
    this.advert = advert;
    this.alert = alert;
    this.comment = comment;
    this.commonProperty = commonProperty;
    this.createButton = createButton;
    this.dateTimeRangeView = dateTimeRangeView;
    this.description = description;
    this.documents = documents;
    this.listThing = listThing;
    this.loaderContainer = loaderContainer;
    this.maritalStatus = maritalStatus;
    this.number = number;
    this.onlineContract = onlineContract;
    this.otherAgencyView = otherAgencyView;
    this.placeholder = placeholder;
    this.replanning = replanning;
    this.scrollContainer = scrollContainer;
    this.sharedBuyer = sharedBuyer;
    this.signingMainDate = signingMainDate;
    this.textFieldContainer = textFieldContainer;
    this.ticketOrOhterAgencyLayout = ticketOrOhterAgencyLayout;
    this.topbar = topbar;
    this.typeSwitcher = typeSwitcher;
  }

  /**
   * Takes the root of an inflated layout and searches its descendants for each required id in
   * turn. When all 24 are present it returns a new binding. Otherwise it stops at the first
   * missing id and throws, so the ids after it are never looked up.
   */
  public static FragmentCreateLawyerTicketBinding bind(View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Apart from the return, a break is the only way out of this labeled block. Each break leaves
    // id holding the constant that just failed, and the code after the block turns it into a name.
    // Lookups run in alphabetical order of id name, so if both advert and documents were absent,
    // only advert would be reported.
    missingId: {
      // id must be assigned before each lookup, not after. If the assignment moved below the null
      // check, a break would leave the previous id in place and the message would name the wrong
      // view.
      id = R.id.actualCost;
      CellViewV2 actualCost = ViewBindings.findChildViewById(rootView, id);
      if (actualCost == null) {
        break missingId;
      }

      id = R.id.advert;
      CellViewV2 advert = ViewBindings.findChildViewById(rootView, id);
      if (advert == null) {
        break missingId;
      }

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

      id = R.id.commonProperty;
      CellViewV2 commonProperty = ViewBindings.findChildViewById(rootView, id);
      if (commonProperty == null) {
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

      id = R.id.description;
      OtherDescView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.documents;
      CellViewV2 documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.listThing;
      TextFieldView listThing = ViewBindings.findChildViewById(rootView, id);
      if (listThing == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.maritalStatus;
      CellViewV2 maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.number;
      CellViewV2 number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.onlineContract;
      CellViewV2 onlineContract = ViewBindings.findChildViewById(rootView, id);
      if (onlineContract == null) {
        break missingId;
      }

      id = R.id.otherAgencyView;
      CellViewV2 otherAgencyView = ViewBindings.findChildViewById(rootView, id);
      if (otherAgencyView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.replanning;
      CellViewV2 replanning = ViewBindings.findChildViewById(rootView, id);
      if (replanning == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sharedBuyer;
      TextFieldView sharedBuyer = ViewBindings.findChildViewById(rootView, id);
      if (sharedBuyer == null) {
        break missingId;
      }

      id = R.id.signingMainDate;
      TextFieldView signingMainDate = ViewBindings.findChildViewById(rootView, id);
      if (signingMainDate == null) {
        break missingId;
      }

      id = R.id.textFieldContainer;
      LinearLayout textFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (textFieldContainer == null) {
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

      // The ConstraintLayout cast runs only after every lookup has succeeded. A root of the wrong
      // type therefore fails with a ClassCastException here, not with the missing-view message.
      return new FragmentCreateLawyerTicketBinding((ConstraintLayout) rootView, actualCost, advert,
          alert, comment, commonProperty, createButton, dateTimeRangeView, description, documents,
          listThing, loaderContainer, maritalStatus, number, onlineContract, otherAgencyView,
          placeholder, replanning, scrollContainer, sharedBuyer, signingMainDate,
          textFieldContainer, ticketOrOhterAgencyLayout, topbar, typeSwitcher);
    }
    // Reached only through a break. This local String shares the label's name without conflict
    // because Java keeps labels and variables in separate namespaces. getResourceName returns the
    // package:id/name form, for example ending in id/advert, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding, and
    // the message names the exact view to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
