/*
 * Binds a form-like screen of twenty views to public fields, eleven of them CellViewV2 rows
 * alongside scroll, list, status and save areas. The static bind method looks each one up by
 * resource id beneath the root in a fixed order. The first lookup that returns null stops binding
 * and raises an exception naming that id, and only a full set reaches the private constructor.
 * Callers read the views through the final fields; the object keeps no other state.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentRemunerationOldBinding {
  /**
   * Root held as a ConstraintLayout; the cast in bind fixes this type, so the layout's root must
   * be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  /**
   * The CellViewV2 rows carry no distinct type, so an id placed on the wrong cell in the layout
   * still binds and only shows up as wrong content on screen.
   */
  @NonNull
  public final CellViewV2 buyout;

  @NonNull
  public final CellViewV2 commission;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final CellViewV2 depositDate;

  @NonNull
  public final CellViewV2 documentsForTrade;

  @NonNull
  public final CellViewV2 jointWithAnotherAN;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 mentor;

  @NonNull
  public final CellViewV2 mortgage;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final CellViewV2 status;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 tradeData;

  @NonNull
  public final CellViewV2 transferredFromEmployee;

  /**
   * Filled from the id with_developer, not withDeveloper; renaming either the field or the id
   * means keeping that lookup in bind in step.
   */
  @NonNull
  public final CellViewV2 withDeveloper;

  /**
   * Parameter order must match the argument order in bind's return; many neighbours share the
   * CellViewV2 type, so two swapped arguments would compile and silently exchange fields.
   */
  private FragmentRemunerationOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 buyout, @NonNull CellViewV2 commission,
      @NonNull LinearLayout container, @NonNull NestedScrollView contentScroll,
      @NonNull CellViewV2 depositDate, @NonNull CellViewV2 documentsForTrade,
      @NonNull CellViewV2 jointWithAnotherAN, @NonNull LoaderView loader,
      @NonNull CellViewV2 mentor, @NonNull CellViewV2 mortgage, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull ButtonView save, @NonNull CellViewV2 status,
      @NonNull LinearLayout statusContainer, @NonNull TopBarView topBar,
      @NonNull CellViewV2 tradeData, @NonNull CellViewV2 transferredFromEmployee,
      @NonNull CellViewV2 withDeveloper) {
    this.rootView = rootView;
    this.alert = alert;
    this.buyout = buyout;
    this.commission = commission;
    this.container = container;
    this.contentScroll = contentScroll;
    this.depositDate = depositDate;
    this.documentsForTrade = documentsForTrade;
    this.jointWithAnotherAN = jointWithAnotherAN;
    this.loader = loader;
    this.mentor = mentor;
    this.mortgage = mortgage;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.save = save;
    this.status = status;
    this.statusContainer = statusContainer;
    this.topBar = topBar;
    this.tradeData = tradeData;
    this.transferredFromEmployee = transferredFromEmployee;
    this.withDeveloper = withDeveloper;
  }

  /**
   * The root must contain every one of the twenty ids; no view here is optional, so one absent id
   * is enough to throw.
   */
  @NonNull
  public static FragmentRemunerationOldBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out here; only an unbroken run of successful lookups reaches the
    // return.
    missingId: {
      id = R.id.alert;
      // findChildViewById searches only the root's descendants and returns null if none carries
      // this id; a view of another class under the id throws ClassCastException at this
      // assignment.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.buyout;
      CellViewV2 buyout = ViewBindings.findChildViewById(rootView, id);
      if (buyout == null) {
        break missingId;
      }

      id = R.id.commission;
      CellViewV2 commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.depositDate;
      CellViewV2 depositDate = ViewBindings.findChildViewById(rootView, id);
      if (depositDate == null) {
        break missingId;
      }

      id = R.id.documentsForTrade;
      CellViewV2 documentsForTrade = ViewBindings.findChildViewById(rootView, id);
      if (documentsForTrade == null) {
        break missingId;
      }

      // Lookups keep field order; with both jointWithAnotherAN and save absent, the message names
      // jointWithAnotherAN.
      id = R.id.jointWithAnotherAN;
      CellViewV2 jointWithAnotherAN = ViewBindings.findChildViewById(rootView, id);
      if (jointWithAnotherAN == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mentor;
      CellViewV2 mentor = ViewBindings.findChildViewById(rootView, id);
      if (mentor == null) {
        break missingId;
      }

      id = R.id.mortgage;
      CellViewV2 mortgage = ViewBindings.findChildViewById(rootView, id);
      if (mortgage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status;
      CellViewV2 status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tradeData;
      CellViewV2 tradeData = ViewBindings.findChildViewById(rootView, id);
      if (tradeData == null) {
        break missingId;
      }

      id = R.id.transferredFromEmployee;
      CellViewV2 transferredFromEmployee = ViewBindings.findChildViewById(rootView, id);
      if (transferredFromEmployee == null) {
        break missingId;
      }

      // The only lookup whose id name differs from its field; a failure at this step reports
      // with_developer in the exception message.
      id = R.id.with_developer;
      CellViewV2 withDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (withDeveloper == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRemunerationOldBinding((ConstraintLayout) rootView, alert, buyout,
          commission, container, contentScroll, depositDate, documentsForTrade, jointWithAnotherAN,
          loader, mentor, mortgage, placeholder, recycler, save, status, statusContainer, topBar,
          tradeData, transferredFromEmployee, withDeveloper);
    }
    // id still holds the last attempted lookup, for example R.id.mentor if loader was found but
    // mentor was not, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
