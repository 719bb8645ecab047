/*
 * Binds the nine child views of a mortgage create-ticket layout whose root is a LinearLayout and
 * exposes them as public final fields. The static bind method looks up each id under the given
 * root in alphabetical order and throws, naming the first absent one. Otherwise it hands the views
 * to the private constructor, so an instance never holds a null view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateMortgageTicketBinding {
  private final LinearLayout rootView;

  public final AlertView alert;

  public final CellViewV2 broker;

  public final TextFieldView comment;

  public final TextFieldView cost;

  public final ButtonView createButton;

  public final TextFieldView funds;

  public final ScrollView scroll;

  public final CellViewV2 ticketUrgency;

  public final TopBarView topBar;

  private FragmentCreateMortgageTicketBinding(LinearLayout rootView,
      AlertView alert, CellViewV2 broker, TextFieldView comment,
      TextFieldView cost, ButtonView createButton, TextFieldView funds,
      ScrollView scroll, CellViewV2 ticketUrgency, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.broker = broker;
    this.comment = comment;
    this.cost = cost;
    this.createButton = createButton;
    this.funds = funds;
    this.scroll = scroll;
    this.ticketUrgency = ticketUrgency;
    this.topBar = topBar;
  }

  /**
   * Checks the nine ids in order, from alert through topBar. If, say, cost and funds were both
   * missing, the lookup would stop at cost, the fourth check, and only cost would be named.
   */
  public static FragmentCreateMortgageTicketBinding bind(View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.funds;
      TextFieldView funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.ticketUrgency;
      CellViewV2 ticketUrgency = ViewBindings.findChildViewById(rootView, id);
      if (ticketUrgency == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, not ConstraintLayout. A layout with a different
      // root type passes every child lookup and then fails at this cast.
      return new FragmentCreateMortgageTicketBinding((LinearLayout) rootView, alert, broker,
          comment, cost, createButton, funds, scroll, ticketUrgency, topBar);
    }
    // Reached only through a break, with id still holding the failing constant. getResourceName
    // turns it into the package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
