/*
 * Binds the views of the deal-with-developer screen so callers get typed references instead of
 * repeated ID lookups. The static bind method looks up each required child of an inflated root by
 * ID, in a fixed order, and stops at the first one that is absent. If all are found, it passes the
 * root and every child to the private constructor, which stores them in final fields. A missing
 * view ends the call with an exception that names the missing ID. Nothing is looked up again after
 * construction.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.ProgressBar;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null and fixed once an instance exists.
 */
public final class FragmentDealWithDeveloperBinding {
  /**
   * The root keeps the type ConstraintLayout because bind casts the passed View to it before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView actualCostValue;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextFieldView costUnderContract;

  @NonNull
  public final CellViewV2 cottageVillage;

  @NonNull
  public final CellViewV2 dateMainContract;

  @NonNull
  public final CellViewV2 developer;

  @NonNull
  public final CellViewV2 estateType;

  @NonNull
  public final TextFieldView mainContractNumber;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CellViewV2 purposePurchase;

  @NonNull
  public final CellViewV2 registrationEndDate;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final CellViewV2 settlementDateWithDeveloper;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only assigns fields and checks nothing; bind has already confirmed that each argument is
   * non-null.
   */
  private FragmentDealWithDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView actualCostValue, @NonNull AlertView alert,
      @NonNull ScrollView contentScroll, @NonNull TextFieldView costUnderContract,
      @NonNull CellViewV2 cottageVillage, @NonNull CellViewV2 dateMainContract,
      @NonNull CellViewV2 developer, @NonNull CellViewV2 estateType,
      @NonNull TextFieldView mainContractNumber, @NonNull PlaceholderView placeholder,
      @NonNull ProgressBar progress, @NonNull CellViewV2 purposePurchase,
      @NonNull CellViewV2 registrationEndDate, @NonNull ButtonView save,
      @NonNull CellViewV2 settlementDateWithDeveloper, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.actualCostValue = actualCostValue;
    this.alert = alert;
    this.contentScroll = contentScroll;
    this.costUnderContract = costUnderContract;
    this.cottageVillage = cottageVillage;
    this.dateMainContract = dateMainContract;
    this.developer = developer;
    this.estateType = estateType;
    this.mainContractNumber = mainContractNumber;
    this.placeholder = placeholder;
    this.progress = progress;
    this.purposePurchase = purposePurchase;
    this.registrationEndDate = registrationEndDate;
    this.save = save;
    this.settlementDateWithDeveloper = settlementDateWithDeveloper;
    this.topBar = topBar;
  }

  /**
   * Searches below rootView for each required view and builds the binding only when all sixteen
   * children are present, otherwise it throws.
   */
  @NonNull
  public static FragmentDealWithDeveloperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path at the bottom, and
    // id still holds the ID of the lookup that failed.
    missingId: {
      // The checks run in field order, so the error always reports the first missing view and
      // never a later one, even when several are absent.
      id = R.id.actualCostValue;
      TextFieldView actualCostValue = ViewBindings.findChildViewById(rootView, id);
      if (actualCostValue == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // For example, if actualCostValue and alert are found but contentScroll is not, id is left
      // as R.id.contentScroll, the thirteen later lookups never run, and the thrown message names
      // contentScroll.
      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.costUnderContract;
      TextFieldView costUnderContract = ViewBindings.findChildViewById(rootView, id);
      if (costUnderContract == null) {
        break missingId;
      }

      id = R.id.cottageVillage;
      CellViewV2 cottageVillage = ViewBindings.findChildViewById(rootView, id);
      if (cottageVillage == null) {
        break missingId;
      }

      id = R.id.dateMainContract;
      CellViewV2 dateMainContract = ViewBindings.findChildViewById(rootView, id);
      if (dateMainContract == null) {
        break missingId;
      }

      id = R.id.developer;
      CellViewV2 developer = ViewBindings.findChildViewById(rootView, id);
      if (developer == null) {
        break missingId;
      }

      id = R.id.estateType;
      CellViewV2 estateType = ViewBindings.findChildViewById(rootView, id);
      if (estateType == null) {
        break missingId;
      }

      id = R.id.mainContractNumber;
      TextFieldView mainContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainContractNumber == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purposePurchase;
      CellViewV2 purposePurchase = ViewBindings.findChildViewById(rootView, id);
      if (purposePurchase == null) {
        break missingId;
      }

      id = R.id.registrationEndDate;
      CellViewV2 registrationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (registrationEndDate == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.settlementDateWithDeveloper;
      CellViewV2 settlementDateWithDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateWithDeveloper == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the passed root is not a ConstraintLayout, even
      // if every child lookup succeeded.
      return new FragmentDealWithDeveloperBinding((ConstraintLayout) rootView, actualCostValue,
          alert, contentScroll, costUnderContract, cottageVillage, dateMainContract, developer,
          estateType, mainContractNumber, placeholder, progress, purposePurchase,
          registrationEndDate, save, settlementDateWithDeveloper, topBar);
    }
    // This line runs only after a break, so id is the failed ID. getResourceName turns it into the
    // full package:type/entry name, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name added, so a layout without
    // a required ID fails as soon as it is bound and not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
