/*
 * Binds five views of a ConstraintLayout-rooted screen: a LinearLayout card, a ProximaTextView
 * sum, a RecyclerView, a save button and a top bar. The static bind method finds them in
 * alphabetical order and passes them to the private constructor. At the first lookup that returns
 * null, it throws a NullPointerException carrying that view's resource name.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateLawyerTicketActualCostOldBinding {
  private final ConstraintLayout rootView;

  /**
   * cardCost is a plain LinearLayout and costSum a ProximaTextView; both are required, so a layout
   * that lacks either one makes bind fail.
   */
  public final LinearLayout cardCost;

  public final ProximaTextView costSum;

  public final RecyclerView recycler;

  public final ButtonView saveButton;

  public final TopBarView topBar;

  private FragmentCreateLawyerTicketActualCostOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardCost, @NonNull ProximaTextView costSum,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.cardCost = cardCost;
    this.costSum = costSum;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }

  /**
   * Searches the descendants of rootView on every call and never caches, so binding the same tree
   * twice yields two separate instances holding the same views.
   */
  @NonNull
  public static FragmentCreateLawyerTicketActualCostOldBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // If both cardCost and costSum are missing, the cardCost check breaks first, so the message
    // names cardCost and the remaining four ids are never looked up.
    missingId: {
      id = R.id.cardCost;
      LinearLayout cardCost = ViewBindings.findChildViewById(rootView, id);
      if (cardCost == null) {
        break missingId;
      }

      id = R.id.costSum;
      ProximaTextView costSum = ViewBindings.findChildViewById(rootView, id);
      if (costSum == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentCreateLawyerTicketActualCostOldBinding((ConstraintLayout) rootView,
          cardCost, costSum, recycler, saveButton, topBar);
    }
    // Turns the int id into its package:type/entry name so the message identifies the view; it
    // needs the id to be defined in the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
