/*
 * Binds a layout with a ConstraintLayout root to thirteen child views: an alert, a button, a
 * loader, a placeholder, a scroll container, a top bar, three LinearLayouts (mainContent and the
 * contacts and tickets containers) and four cells. bind looks the thirteen up by ID one after
 * another and builds the binding only if every lookup succeeds. The first lookup that fails stops
 * the rest and is reported as a NullPointerException carrying that ID's resource name. A layout
 * change that drops or renames any of these IDs therefore shows up as soon as bind runs.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChatUserInformationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createTicketButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final CellViewV2 notificationsSwitcher;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final LinearLayout userContactsContainer;

  @NonNull
  public final CellViewV2 userContactsTitle;

  @NonNull
  public final LinearLayout userTicketsContainer;

  @NonNull
  public final CellViewV2 userTicketsTitle;

  @NonNull
  public final CellViewV2 userView;

  /**
   * Only stores the references it receives and does no checks of its own, which is why it is
   * private and fed by bind.
   */
  private FragmentChatUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createTicketButton, @NonNull LoaderView loader,
      @NonNull LinearLayout mainContent, @NonNull CellViewV2 notificationsSwitcher,
      @NonNull PlaceholderView placeholder, @NonNull NestedScrollView scrollContainer,
      @NonNull TopBarView topBar, @NonNull LinearLayout userContactsContainer,
      @NonNull CellViewV2 userContactsTitle, @NonNull LinearLayout userTicketsContainer,
      @NonNull CellViewV2 userTicketsTitle, @NonNull CellViewV2 userView) {
    this.rootView = rootView;
    this.alert = alert;
    this.createTicketButton = createTicketButton;
    this.loader = loader;
    this.mainContent = mainContent;
    this.notificationsSwitcher = notificationsSwitcher;
    this.placeholder = placeholder;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
    this.userContactsContainer = userContactsContainer;
    this.userContactsTitle = userContactsTitle;
    this.userTicketsContainer = userTicketsContainer;
    this.userTicketsTitle = userTicketsTitle;
    this.userView = userView;
  }

  /**
   * Each ViewBindings.findChildViewById call searches the root's descendants, so the IDs must sit
   * on views inside the layout, not on the root.
   */
  @NonNull
  public static FragmentChatUserInformationBinding bind(@NonNull View rootView) {
    int id;
    // For a layout missing only userTicketsTitle, the first eleven lookups succeed, the twelfth
    // breaks out with id set to R.id.userTicketsTitle, and userView is never searched for.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createTicketButton;
      // The lookup result is cast to ButtonView, so a view with this ID of another type throws
      // ClassCastException here rather than the missing-view error below.
      ButtonView createTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (createTicketButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.notificationsSwitcher;
      CellViewV2 notificationsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitcher == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userContactsContainer;
      LinearLayout userContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContactsContainer == null) {
        break missingId;
      }

      id = R.id.userContactsTitle;
      CellViewV2 userContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userContactsTitle == null) {
        break missingId;
      }

      id = R.id.userTicketsContainer;
      LinearLayout userTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTicketsContainer == null) {
        break missingId;
      }

      id = R.id.userTicketsTitle;
      CellViewV2 userTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTicketsTitle == null) {
        break missingId;
      }

      id = R.id.userView;
      CellViewV2 userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with another root type fails here
      // after all thirteen lookups have passed.
      return new FragmentChatUserInformationBinding((ConstraintLayout) rootView, alert,
          createTicketButton, loader, mainContent, notificationsSwitcher, placeholder,
          scrollContainer, topBar, userContactsContainer, userContactsTitle, userTicketsContainer,
          userTicketsTitle, userView);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into its
    // package:type/entry name. getResourceName throws Resources.NotFoundException if that ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with all thirteen fields set or this exception, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
