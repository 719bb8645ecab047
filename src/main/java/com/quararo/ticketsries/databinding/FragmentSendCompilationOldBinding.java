/*
 * Binds a ConstraintLayout root to 21 child views, among them two text fields, five ButtonViews,
 * two RecyclerViews, a NestedScrollView container, a loader and a placeholder. bind finds each
 * child once by resource id and keeps it in a public final field, so later code reads fields
 * instead of searching the tree. The constructor is private, so instances come only from bind,
 * which returns with all fields set or throws with the name of the first id it could not find.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSendCompilationOldBinding {
  /**
   * Holds the view passed to bind after its cast to ConstraintLayout; every child field was found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView chatBot;

  @NonNull
  public final LinearLayout chatsContainer;

  @NonNull
  public final TextFieldView commentField;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ButtonView echat;

  @NonNull
  public final ButtonView email;

  @NonNull
  public final FrameLayout emailContainer;

  @NonNull
  public final TextFieldView emailField;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView messengerRecycler;

  @NonNull
  public final ButtonView messengers;

  @NonNull
  public final LinearLayout messengersContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView sendCompilationButton;

  @NonNull
  public final CellViewV2 sendingWayHeader;

  @NonNull
  public final RecyclerView sendingWayRecycler;

  @NonNull
  public final HorizontalScrollView tabButtons;

  @NonNull
  public final LinearLayout tabButtonsContainer;

  @NonNull
  public final CellViewV2 template;

  @NonNull
  public final TopBarView topBar;

  /**
   * Positional parameters with repeated types (five ButtonViews, three LinearLayouts, two
   * TextFieldViews, two RecyclerViews, two CellViewV2s) mean a swapped pair of the same type in
   * bind's call compiles yet binds the wrong views.
   */
  private FragmentSendCompilationOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView chatBot,
      @NonNull LinearLayout chatsContainer, @NonNull TextFieldView commentField,
      @NonNull NestedScrollView container, @NonNull ButtonView echat, @NonNull ButtonView email,
      @NonNull FrameLayout emailContainer, @NonNull TextFieldView emailField,
      @NonNull LoaderView loader, @NonNull RecyclerView messengerRecycler,
      @NonNull ButtonView messengers, @NonNull LinearLayout messengersContainer,
      @NonNull PlaceholderView placeholder, @NonNull ButtonView sendCompilationButton,
      @NonNull CellViewV2 sendingWayHeader, @NonNull RecyclerView sendingWayRecycler,
      @NonNull HorizontalScrollView tabButtons, @NonNull LinearLayout tabButtonsContainer,
      @NonNull CellViewV2 template, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.chatBot = chatBot;
    this.chatsContainer = chatsContainer;
    this.commentField = commentField;
    this.container = container;
    this.echat = echat;
    this.email = email;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.loader = loader;
    this.messengerRecycler = messengerRecycler;
    this.messengers = messengers;
    this.messengersContainer = messengersContainer;
    this.placeholder = placeholder;
    this.sendCompilationButton = sendCompilationButton;
    this.sendingWayHeader = sendingWayHeader;
    this.sendingWayRecycler = sendingWayRecycler;
    this.tabButtons = tabButtons;
    this.tabButtonsContainer = tabButtonsContainer;
    this.template = template;
    this.topBar = topBar;
  }

  /**
   * Makes 21 lookups in field order and builds the object only after the last one succeeds; any
   * null ends the search at once.
   */
  @NonNull
  public static FragmentSendCompilationOldBinding bind(@NonNull View view) {
    int id;
    // id is set before each search, so on break it names the missing view; e.g. if alert, chatBot
    // and chatsContainer exist but commentField does not, the remaining 17 lookups are skipped and
    // id holds R.id.commentField.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(view, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.chatBot;
      ButtonView chatBot = ViewBindings.findChildViewById(view, id);
      if (chatBot == null) {
        break missingId;
      }

      id = R.id.chatsContainer;
      LinearLayout chatsContainer = ViewBindings.findChildViewById(view, id);
      if (chatsContainer == null) {
        break missingId;
      }

      id = R.id.commentField;
      // The found view must be a TextFieldView or a subclass; the generic lookup is typed by this
      // local, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      TextFieldView commentField = ViewBindings.findChildViewById(view, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.echat;
      // echat and the other four ButtonViews (chatBot, email, messengers, sendCompilationButton)
      // sit under separate ids, each required, so dropping any of them from the layout makes bind
      // throw.
      ButtonView echat = ViewBindings.findChildViewById(view, id);
      if (echat == null) {
        break missingId;
      }

      id = R.id.email;
      ButtonView email = ViewBindings.findChildViewById(view, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      FrameLayout emailContainer = ViewBindings.findChildViewById(view, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextFieldView emailField = ViewBindings.findChildViewById(view, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(view, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messengerRecycler;
      RecyclerView messengerRecycler = ViewBindings.findChildViewById(view, id);
      if (messengerRecycler == null) {
        break missingId;
      }

      id = R.id.messengers;
      ButtonView messengers = ViewBindings.findChildViewById(view, id);
      if (messengers == null) {
        break missingId;
      }

      id = R.id.messengersContainer;
      LinearLayout messengersContainer = ViewBindings.findChildViewById(view, id);
      if (messengersContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Same lookup and break rule as above; reaching here means the first 13 children were found.
      PlaceholderView placeholder = ViewBindings.findChildViewById(view, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sendCompilationButton;
      ButtonView sendCompilationButton = ViewBindings.findChildViewById(view, id);
      if (sendCompilationButton == null) {
        break missingId;
      }

      id = R.id.sendingWayHeader;
      CellViewV2 sendingWayHeader = ViewBindings.findChildViewById(view, id);
      if (sendingWayHeader == null) {
        break missingId;
      }

      id = R.id.sendingWayRecycler;
      RecyclerView sendingWayRecycler = ViewBindings.findChildViewById(view, id);
      if (sendingWayRecycler == null) {
        break missingId;
      }

      id = R.id.tabButtons;
      HorizontalScrollView tabButtons = ViewBindings.findChildViewById(view, id);
      if (tabButtons == null) {
        break missingId;
      }

      id = R.id.tabButtonsContainer;
      LinearLayout tabButtonsContainer = ViewBindings.findChildViewById(view, id);
      if (tabButtonsContainer == null) {
        break missingId;
      }

      id = R.id.template;
      CellViewV2 template = ViewBindings.findChildViewById(view, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Final lookup; passing it means all 21 children are present.
      TopBarView topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even with every child present.
      return new FragmentSendCompilationOldBinding((ConstraintLayout) view, alert, chatBot,
          chatsContainer, commentField, container, echat, email, emailContainer, emailField, loader,
          messengerRecycler, messengers, messengersContainer, placeholder, sendCompilationButton,
          sendingWayHeader, sendingWayRecycler, tabButtons, tabButtonsContainer, template, topBar);
    }
    // Looked up only on failure: turns the int id into a resource name for the message, e.g. one
    // ending in id/commentField for the case traced above.
    String missingId = view.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so nothing forces callers of bind to
    // handle a layout that lacks a child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
