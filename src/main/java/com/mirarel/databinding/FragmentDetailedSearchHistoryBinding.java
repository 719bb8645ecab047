/*
 * Binds thirteen required child views of a layout whose root is a ConstraintLayout, among them a
 * NestedScrollView, a RecyclerView named parametersView and three CellViewV2 rows. bind checks
 * them by id in the order the fields are declared, and the first absent one is reported by
 * resource name in a NullPointerException. When all are present they go to the private
 * constructor, which stores them in final fields, so instances exist only through bind.
 */
package com.mirarel.databinding;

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
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentDetailedSearchHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView bottomButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * Bound from the id link_to_ticket, unlike every other field here, whose id matches its name
   * exactly.
   */
  @NonNull
  public final ButtonView linkToTicket;

  @NonNull
  public final LinearLayout linkToTicketContainer;

  @NonNull
  public final ProximaTextView linkToTicketInfo;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView parametersView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 subscribe;

  @NonNull
  public final CellViewV2 subscriptionInfo;

  @NonNull
  public final CellViewV2 ticketSelect;

  @NonNull
  public final TopBarView topBar;

  /**
   * Argument order follows the field order and bind's lookup order; three arguments share the
   * CellViewV2 type and two share ButtonView, so swapping any of those would still compile and
   * bind the wrong views to the fields.
   */
  private FragmentDetailedSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView bottomButton,
      @NonNull NestedScrollView content, @NonNull ButtonView linkToTicket,
      @NonNull LinearLayout linkToTicketContainer, @NonNull ProximaTextView linkToTicketInfo,
      @NonNull LoaderView loader, @NonNull RecyclerView parametersView,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 subscribe,
      @NonNull CellViewV2 subscriptionInfo, @NonNull CellViewV2 ticketSelect,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.bottomButton = bottomButton;
    this.content = content;
    this.linkToTicket = linkToTicket;
    this.linkToTicketContainer = linkToTicketContainer;
    this.linkToTicketInfo = linkToTicketInfo;
    this.loader = loader;
    this.parametersView = parametersView;
    this.placeholder = placeholder;
    this.subscribe = subscribe;
    this.subscriptionInfo = subscriptionInfo;
    this.ticketSelect = ticketSelect;
    this.topBar = topBar;
  }

  /**
   * The root must be a ConstraintLayout: the cast happens only in the return, so a root of another
   * type gets through all thirteen lookups and then throws ClassCastException.
   */
  @NonNull
  public static FragmentDetailedSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so it holds the id of whichever step broke out; with alert
      // present and bottomButton missing, the message names bottomButton and nothing after it is
      // searched for.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      ButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Because the resource id is link_to_ticket while the field is linkToTicket, an error from
      // this step shows the underscored name, not the field name.
      id = R.id.link_to_ticket;
      ButtonView linkToTicket = ViewBindings.findChildViewById(rootView, id);
      if (linkToTicket == null) {
        break missingId;
      }

      id = R.id.linkToTicketContainer;
      LinearLayout linkToTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkToTicketContainer == null) {
        break missingId;
      }

      id = R.id.linkToTicketInfo;
      ProximaTextView linkToTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (linkToTicketInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.parametersView;
      RecyclerView parametersView = ViewBindings.findChildViewById(rootView, id);
      if (parametersView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.subscribe;
      CellViewV2 subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscriptionInfo;
      CellViewV2 subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.ticketSelect;
      CellViewV2 ticketSelect = ViewBindings.findChildViewById(rootView, id);
      if (ticketSelect == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new FragmentDetailedSearchHistoryBinding((ConstraintLayout) rootView, alert,
          bottomButton, content, linkToTicket, linkToTicketContainer, linkToTicketInfo, loader,
          parametersView, placeholder, subscribe, subscriptionInfo, ticketSelect, topBar);
    }
    // Converts the id left by the failed step into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
