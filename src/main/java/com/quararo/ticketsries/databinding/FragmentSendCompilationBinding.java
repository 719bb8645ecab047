/*
 * Binds a ConstraintLayout root to the 22 child views it needs, including a NestedScrollView
 * container, two RecyclerViews, four ButtonViews, a text field, a loader and a placeholder. Each
 * child is found by resource id once, inside bind, and stored in a public final field so callers
 * can reach it without searching the tree again. The constructor is private, so bind is the only
 * entry point; it either returns an instance with every field set or throws naming the first id it
 * could not find.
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
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSendCompilationBinding {
  /**
   * Set by bind from the view it was given, cast to ConstraintLayout; the children below were all
   * searched for under this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 allObjectsByCompilation;

  @NonNull
  public final BannerAdditionalView banner;

  @NonNull
  public final ButtonView chatBot;

  @NonNull
  public final LinearLayout chatsContainer;

  @NonNull
  public final NestedScrollView container;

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
  public final FrameLayout selectionBanner;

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
   * Arguments are positional and several share a type (four ButtonViews, three CellViewV2s, three
   * LinearLayouts, two RecyclerViews, two FrameLayouts), so swapping two of the same type in the
   * call from bind still compiles but points a field at the wrong view.
   */
  private FragmentSendCompilationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 allObjectsByCompilation,
      @NonNull BannerAdditionalView banner, @NonNull ButtonView chatBot,
      @NonNull LinearLayout chatsContainer, @NonNull NestedScrollView container,
      @NonNull ButtonView email, @NonNull FrameLayout emailContainer,
      @NonNull TextFieldView emailField, @NonNull LoaderView loader,
      @NonNull RecyclerView messengerRecycler, @NonNull ButtonView messengers,
      @NonNull LinearLayout messengersContainer, @NonNull PlaceholderView placeholder,
      @NonNull FrameLayout selectionBanner, @NonNull ButtonView sendCompilationButton,
      @NonNull CellViewV2 sendingWayHeader, @NonNull RecyclerView sendingWayRecycler,
      @NonNull HorizontalScrollView tabButtons, @NonNull LinearLayout tabButtonsContainer,
      @NonNull CellViewV2 template, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.allObjectsByCompilation = allObjectsByCompilation;
    this.banner = banner;
    this.chatBot = chatBot;
    this.chatsContainer = chatsContainer;
    this.container = container;
    this.email = email;
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.loader = loader;
    this.messengerRecycler = messengerRecycler;
    this.messengers = messengers;
    this.messengersContainer = messengersContainer;
    this.placeholder = placeholder;
    this.selectionBanner = selectionBanner;
    this.sendCompilationButton = sendCompilationButton;
    this.sendingWayHeader = sendingWayHeader;
    this.sendingWayRecycler = sendingWayRecycler;
    this.tabButtons = tabButtons;
    this.tabButtonsContainer = tabButtonsContainer;
    this.template = template;
    this.topBar = topBar;
  }

  /**
   * Runs 22 lookups in the same order as the fields are declared and stops at the first that
   * returns null; only when all succeed does it call the constructor.
   */
  @NonNull
  public static FragmentSendCompilationBinding bind(@NonNull View view) {
    int id;
    // Every step writes id before it searches, so leaving this block by break leaves id on the
    // view that was missing; e.g. with alert and allObjectsByCompilation present but banner
    // absent, the 19 later lookups never run and id holds R.id.banner.
    missingId: {
      id = R.id.alert;
      // The generic lookup takes its type from this local, so a view with this id that is not an
      // AlertView throws ClassCastException here instead of giving null; the same holds for each
      // step below.
      AlertView alert = ViewBindings.findChildViewById(view, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.allObjectsByCompilation;
      CellViewV2 allObjectsByCompilation = ViewBindings.findChildViewById(view, id);
      if (allObjectsByCompilation == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerAdditionalView banner = ViewBindings.findChildViewById(view, id);
      if (banner == null) {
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

      id = R.id.container;
      // A subclass of NestedScrollView would also pass, since the cast only needs the found view
      // to be assignable to the declared type.
      NestedScrollView container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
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
      PlaceholderView placeholder = ViewBindings.findChildViewById(view, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.selectionBanner;
      // selectionBanner and emailContainer are both FrameLayouts under distinct ids; each is
      // required, so removing either from the layout makes bind throw.
      FrameLayout selectionBanner = ViewBindings.findChildViewById(view, id);
      if (selectionBanner == null) {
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
      // Last check: getting past it means all 22 children were found.
      TopBarView topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a view that is not a ConstraintLayout fails here
      // with ClassCastException even when every child exists.
      return new FragmentSendCompilationBinding((ConstraintLayout) view, alert,
          allObjectsByCompilation, banner, chatBot, chatsContainer, container, email, emailContainer,
          emailField, loader, messengerRecycler, messengers, messengersContainer, placeholder,
          selectionBanner, sendCompilationButton, sendingWayHeader, sendingWayRecycler, tabButtons,
          tabButtonsContainer, template, topBar);
    }
    // Resolved only on failure: the int id becomes a resource name just for the message, e.g. one
    // ending in id/banner for the case traced above.
    String missingId = view.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers get no compile-time
    // prompt to handle a layout that lacks a child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
