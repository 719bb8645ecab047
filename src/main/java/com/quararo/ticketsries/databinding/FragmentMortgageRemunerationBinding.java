/*
 * Binds thirteen child views of a form screen rooted in a ConstraintLayout to public final fields,
 * among them cell rows, two text fields, an alert, a progress bar, a save button, a placeholder
 * and a top bar. bind checks the thirteen ids in a fixed order and throws at the first one with no
 * view. It casts the root and builds the object only after all are found. Unlike the
 * LinearLayout-rooted bindings, this root must be a ConstraintLayout.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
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

public final class FragmentMortgageRemunerationBinding {
  /**
   * Narrowed from View to ConstraintLayout in bind; any other root type throws ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 bank;

  /**
   * A platform ScrollView, so the lookup fails with ClassCastException if the layout puts a
   * NestedScrollView under this id.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextFieldView creditSum;

  @NonNull
  public final CellViewV2 dateLoanAgreement;

  @NonNull
  public final LinearLayout mortgageBlock;

  @NonNull
  public final TextFieldView mortgagePersonalFunds;

  @NonNull
  public final CellViewV2 mortgageWithUs;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 presenceMortgage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final TopBarView topBar;

  /**
   * Argument order follows the lookup order in bind; TextFieldView and CellViewV2 each appear more
   * than once, so a swap of same-typed arguments would still compile.
   */
  private FragmentMortgageRemunerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 bank, @NonNull ScrollView contentScroll,
      @NonNull TextFieldView creditSum, @NonNull CellViewV2 dateLoanAgreement,
      @NonNull LinearLayout mortgageBlock,
      @NonNull TextFieldView mortgagePersonalFunds, @NonNull CellViewV2 mortgageWithUs,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 presenceMortgage,
      @NonNull ProgressBar progress, @NonNull ButtonView save,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.bank = bank;
    this.contentScroll = contentScroll;
    this.creditSum = creditSum;
    this.dateLoanAgreement = dateLoanAgreement;
    this.mortgageBlock = mortgageBlock;
    this.mortgagePersonalFunds = mortgagePersonalFunds;
    this.mortgageWithUs = mortgageWithUs;
    this.placeholder = placeholder;
    this.presenceMortgage = presenceMortgage;
    this.progress = progress;
    this.save = save;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentMortgageRemunerationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break from here lands on the throw after the block, with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bank;
      CellViewV2 bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.creditSum;
      // creditSum and mortgagePersonalFunds are looked up as TextFieldView; a view of another type
      // under either id throws ClassCastException on assignment, before the null check.
      TextFieldView creditSum = ViewBindings.findChildViewById(rootView, id);
      if (creditSum == null) {
        break missingId;
      }

      id = R.id.dateLoanAgreement;
      CellViewV2 dateLoanAgreement = ViewBindings.findChildViewById(rootView, id);
      if (dateLoanAgreement == null) {
        break missingId;
      }

      id = R.id.mortgageBlock;
      LinearLayout mortgageBlock = ViewBindings.findChildViewById(rootView, id);
      if (mortgageBlock == null) {
        break missingId;
      }

      id = R.id.mortgagePersonalFunds;
      TextFieldView mortgagePersonalFunds = ViewBindings.findChildViewById(rootView, id);
      if (mortgagePersonalFunds == null) {
        break missingId;
      }

      id = R.id.mortgageWithUs;
      CellViewV2 mortgageWithUs = ViewBindings.findChildViewById(rootView, id);
      if (mortgageWithUs == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.presenceMortgage;
      CellViewV2 presenceMortgage = ViewBindings.findChildViewById(rootView, id);
      if (presenceMortgage == null) {
        break missingId;
      }

      // The type here is com.veltario.uikit.ProgressBar, not android.widget.ProgressBar. A platform
      // progress bar under this id fails the assignment with ClassCastException.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All thirteen lookups succeeded to get here, so the only failure left is the
      // ConstraintLayout cast of the root.
      return new FragmentMortgageRemunerationBinding((ConstraintLayout) rootView, alert, bank,
          contentScroll, creditSum, dateLoanAgreement, mortgageBlock, mortgagePersonalFunds,
          mortgageWithUs, placeholder, presenceMortgage, progress, save, topBar);
    }
    // Example: if presenceMortgage and save are both missing, presenceMortgage is checked first,
    // so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
