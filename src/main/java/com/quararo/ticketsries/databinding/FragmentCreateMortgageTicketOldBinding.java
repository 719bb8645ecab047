/*
 * Holds typed references to the views of a mortgage-ticket form whose root is a LinearLayout: an
 * alert, a top bar, a scroll view, a loader, a placeholder, several cells and text fields, and a
 * create button. The constructor is private, so the static bind method is the only public way to
 * build an instance. It looks up each child id under the given root in a fixed order and either
 * returns a fully populated instance or throws. All fields are final, so a caller binds once per
 * inflated root and then reads the fields; a new root needs a new bind call.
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
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

/**
 * Instances never hold null views: bind either supplies all sixteen child references plus the
 * root, or throws before construction.
 */
public final class FragmentCreateMortgageTicketOldBinding {
  /**
   * The root passed to bind, stored after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 broker;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final CellViewV2 communicationMethod;

  @NonNull
  public final CellViewV2 consumerCreditTarget;

  @NonNull
  public final TextFieldView cost;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final CellViewV2 estateType;

  @NonNull
  public final TextFieldView funds;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 matrixDeal;

  /**
   * Typed as LinearLayout, so the matrixDealBlock id must name a LinearLayout or a subclass in the
   * layout; any other view type fails the generic lookup's assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout matrixDealBlock;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CellViewV2 ticketAssertion;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind calls this, after every argument has passed its null check; the references are
   * stored with no further checks.
   */
  private FragmentCreateMortgageTicketOldBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 broker, @NonNull TextFieldView comment,
      @NonNull CellViewV2 communicationMethod, @NonNull CellViewV2 consumerCreditTarget,
      @NonNull TextFieldView cost, @NonNull ButtonView createButton, @NonNull CellViewV2 estateType,
      @NonNull TextFieldView funds, @NonNull LoaderView loader, @NonNull CellViewV2 matrixDeal,
      @NonNull LinearLayout matrixDealBlock, @NonNull PlaceholderView placeholder,
      @NonNull ScrollView scroll, @NonNull CellViewV2 ticketAssertion,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.broker = broker;
    this.comment = comment;
    this.communicationMethod = communicationMethod;
    this.consumerCreditTarget = consumerCreditTarget;
    this.cost = cost;
    this.createButton = createButton;
    this.estateType = estateType;
    this.funds = funds;
    this.loader = loader;
    this.matrixDeal = matrixDeal;
    this.matrixDealBlock = matrixDealBlock;
    this.placeholder = placeholder;
    this.scroll = scroll;
    this.ticketAssertion = ticketAssertion;
    this.topBar = topBar;
  }

  /**
   * For example, if the layout has alert, broker and comment but lacks communicationMethod, the
   * first three lookups succeed and id is left at R.id.communicationMethod. The block is then
   * exited and the exception names that id; views later in the order are never looked up.
   */
  @NonNull
  public static FragmentCreateMortgageTicketOldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, while the success
    // path returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order and each one assigns id first, so id always names the view
      // whose lookup just failed.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.broker;
      CellViewV2 broker = ViewBindings.findChildViewById(rootView, id);
      if (broker == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.communicationMethod;
      CellViewV2 communicationMethod = ViewBindings.findChildViewById(rootView, id);
      if (communicationMethod == null) {
        break missingId;
      }

      id = R.id.consumerCreditTarget;
      CellViewV2 consumerCreditTarget = ViewBindings.findChildViewById(rootView, id);
      if (consumerCreditTarget == null) {
        break missingId;
      }

      id = R.id.cost;
      TextFieldView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.estateType;
      CellViewV2 estateType = ViewBindings.findChildViewById(rootView, id);
      if (estateType == null) {
        break missingId;
      }

      id = R.id.funds;
      TextFieldView funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.matrixDeal;
      CellViewV2 matrixDeal = ViewBindings.findChildViewById(rootView, id);
      if (matrixDeal == null) {
        break missingId;
      }

      id = R.id.matrixDealBlock;
      LinearLayout matrixDealBlock = ViewBindings.findChildViewById(rootView, id);
      if (matrixDealBlock == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.ticketAssertion;
      CellViewV2 ticketAssertion = ViewBindings.findChildViewById(rootView, id);
      if (ticketAssertion == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentCreateMortgageTicketOldBinding((LinearLayout) rootView, alert, broker,
          comment, communicationMethod, consumerCreditTarget, cost, createButton, estateType, funds,
          loader, matrixDeal, matrixDealBlock, placeholder, scroll, ticketAssertion, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
