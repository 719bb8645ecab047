/*
 * Binds fifteen child views of a screen rooted in a LinearLayout to public final fields:
 * containers, cell rows, two cards, a scroll view, a loader, a placeholder and a top bar. bind
 * searches below the given root for each id in a fixed order and throws as soon as one is missing.
 * Only when all fifteen are found does it cast the root and call the private constructor. Fields
 * are set once and never reassigned.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentMortgageBankProgramBinding {
  /**
   * Holds the view given to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three container fields are typed LinearLayout, so a view under one of these ids that is
   * neither a LinearLayout nor a subclass of it fails its lookup assignment with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout bankProgramParamsContainer;

  @NonNull
  public final LinearLayout bankRateOrStatusContainer;

  /**
   * The lookup for content requires a NestedScrollView; a plain ScrollView under this id throws
   * ClassCastException in bind instead of binding.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CellViewV2 creditPeriod;

  @NonNull
  public final CellViewV2 creditSum;

  @NonNull
  public final CellViewV2 initialFee;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 maxPay;

  @NonNull
  public final LinearLayout notActualContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CardMoreTextView programDescription;

  @NonNull
  public final CellViewV2 rate;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final CellViewV2 status;

  @NonNull
  public final TopBarView topBar;

  /**
   * Takes the root first and then the children in the same order bind looks them up; several
   * arguments share the CellViewV2 type, so swapping two of them would still compile and bind the
   * wrong rows.
   */
  private FragmentMortgageBankProgramBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankProgramParamsContainer,
      @NonNull LinearLayout bankRateOrStatusContainer, @NonNull NestedScrollView content,
      @NonNull CellViewV2 creditPeriod, @NonNull CellViewV2 creditSum,
      @NonNull CellViewV2 initialFee, @NonNull LoaderView loader, @NonNull CellViewV2 maxPay,
      @NonNull LinearLayout notActualContainer, @NonNull PlaceholderView placeholder,
      @NonNull CardMoreTextView programDescription, @NonNull CellViewV2 rate,
      @NonNull CardPeopleView specialist, @NonNull CellViewV2 status, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.bankProgramParamsContainer = bankProgramParamsContainer;
    this.bankRateOrStatusContainer = bankRateOrStatusContainer;
    this.content = content;
    this.creditPeriod = creditPeriod;
    this.creditSum = creditSum;
    this.initialFee = initialFee;
    this.loader = loader;
    this.maxPay = maxPay;
    this.notActualContainer = notActualContainer;
    this.placeholder = placeholder;
    this.programDescription = programDescription;
    this.rate = rate;
    this.specialist = specialist;
    this.status = status;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentMortgageBankProgramBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break from any of the fifteen checks skips the return and lands on the throw below, with
    // id left at the failed lookup's value.
    missingId: {
      id = R.id.bankProgramParamsContainer;
      LinearLayout bankProgramParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankProgramParamsContainer == null) {
        break missingId;
      }

      id = R.id.bankRateOrStatusContainer;
      LinearLayout bankRateOrStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankRateOrStatusContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.creditPeriod;
      CellViewV2 creditPeriod = ViewBindings.findChildViewById(rootView, id);
      if (creditPeriod == null) {
        break missingId;
      }

      id = R.id.creditSum;
      CellViewV2 creditSum = ViewBindings.findChildViewById(rootView, id);
      if (creditSum == null) {
        break missingId;
      }

      id = R.id.initialFee;
      CellViewV2 initialFee = ViewBindings.findChildViewById(rootView, id);
      if (initialFee == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.maxPay;
      CellViewV2 maxPay = ViewBindings.findChildViewById(rootView, id);
      if (maxPay == null) {
        break missingId;
      }

      id = R.id.notActualContainer;
      LinearLayout notActualContainer = ViewBindings.findChildViewById(rootView, id);
      if (notActualContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.programDescription;
      CardMoreTextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.rate;
      CellViewV2 rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.specialist;
      CardPeopleView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.status;
      CellViewV2 status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the LinearLayout cast happens
      // here, so a wrong root type is reported only after every child was found.
      return new FragmentMortgageBankProgramBinding((LinearLayout) rootView,
          bankProgramParamsContainer, bankRateOrStatusContainer, content, creditPeriod, creditSum,
          initialFee, loader, maxPay, notActualContainer, placeholder, programDescription, rate,
          specialist, status, topBar);
    }
    // Example: with content and topBar both missing, the checks stop at content, which comes
    // earlier, so the message names content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
