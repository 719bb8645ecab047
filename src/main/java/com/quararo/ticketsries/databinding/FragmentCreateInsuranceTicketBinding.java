/*
 * Binds a LinearLayout-rooted view tree to twelve typed final fields: an alert, six CellViewV2
 * rows, two TextFieldView inputs, a button, a scroll view and a top bar. Callers get an instance
 * only through bind. It finds each view by id, passes them all to the private constructor and, if
 * any lookup fails, throws a NullPointerException naming the first missing id.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateInsuranceTicketBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; a root of any other class
   * makes bind throw ClassCastException after all lookups pass.
   */
  private final LinearLayout rootView;

  public final AlertView alert;

  public final CellViewV2 bankView;

  public final CellViewV2 beneficiaryView;

  public final TextFieldView commentEditText;

  public final ButtonView createButton;

  /**
   * Despite the Switch suffix, lifeSwitch, propertySwitch and titulSwitch are typed as CellViewV2,
   * the same class as bankView, beneficiaryView and typeView.
   */
  public final CellViewV2 lifeSwitch;

  public final CellViewV2 propertySwitch;

  public final ScrollView scroll;

  public final TextFieldView sumEditText;

  public final CellViewV2 titulSwitch;

  public final TopBarView topBar;

  public final CellViewV2 typeView;

  /**
   * Private and check-free: it only copies the references, relying on bind to have rejected every
   * null before calling it.
   */
  private FragmentCreateInsuranceTicketBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 bankView, @NonNull CellViewV2 beneficiaryView,
      @NonNull TextFieldView commentEditText, @NonNull ButtonView createButton,
      @NonNull CellViewV2 lifeSwitch, @NonNull CellViewV2 propertySwitch,
      @NonNull ScrollView scroll, @NonNull TextFieldView sumEditText,
      @NonNull CellViewV2 titulSwitch, @NonNull TopBarView topBar, @NonNull CellViewV2 typeView) {
    this.rootView = rootView;
    this.alert = alert;
    this.bankView = bankView;
    this.beneficiaryView = beneficiaryView;
    this.commentEditText = commentEditText;
    this.createButton = createButton;
    this.lifeSwitch = lifeSwitch;
    this.propertySwitch = propertySwitch;
    this.scroll = scroll;
    this.sumEditText = sumEditText;
    this.titulSwitch = titulSwitch;
    this.topBar = topBar;
    this.typeView = typeView;
  }

  /**
   * Searches only the descendants of rootView, making one findChildViewById call per field, and
   * builds a fresh instance on every call; the root itself is never matched against an id.
   */
  @NonNull
  public static FragmentCreateInsuranceTicketBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Checks follow alphabetical field order, so if both scroll and topBar are missing, the scroll
    // check breaks first, the message names scroll, and topBar is never looked up.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bankView;
      CellViewV2 bankView = ViewBindings.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }

      id = R.id.beneficiaryView;
      CellViewV2 beneficiaryView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextFieldView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.lifeSwitch;
      CellViewV2 lifeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lifeSwitch == null) {
        break missingId;
      }

      id = R.id.propertySwitch;
      CellViewV2 propertySwitch = ViewBindings.findChildViewById(rootView, id);
      if (propertySwitch == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sumEditText;
      TextFieldView sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      id = R.id.titulSwitch;
      CellViewV2 titulSwitch = ViewBindings.findChildViewById(rootView, id);
      if (titulSwitch == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.typeView;
      CellViewV2 typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Runs only after all twelve views were found; the LinearLayout cast comes last, so a root
      // of the wrong class fails here rather than with the missing-view message.
      return new FragmentCreateInsuranceTicketBinding((LinearLayout) rootView, alert, bankView,
          beneficiaryView, commentEditText, createButton, lifeSwitch, propertySwitch, scroll,
          sumEditText, titulSwitch, topBar, typeView);
    }
    // getResourceName turns the numeric id into its readable name; an id with no name in these
    // resources would throw Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
