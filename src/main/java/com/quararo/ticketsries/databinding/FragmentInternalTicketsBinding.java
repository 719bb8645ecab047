/*
 * Binds the views of a screen layout with a LinearLayout root to typed fields: a create button,
 * loader, placeholder, stubContainer, SwipeRefreshLayout, tab view and top bar. bind searches the
 * given root for each id in turn. Only when all seven are found does it build the instance through
 * the private constructor, so no public field is null. The first id without a view ends bind with
 * a NullPointerException naming it.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.layouts.TabLayoutView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentInternalTicketsBinding {
  /**
   * The root view, held as a LinearLayout because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView createTicketButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final FrameLayout stubContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayoutView tabs;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so bind is the only caller and has already checked each argument for null.
   */
  private FragmentInternalTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView createTicketButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull FrameLayout stubContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayoutView tabs,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.createTicketButton = createTicketButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.stubContainer = stubContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.topBar = topBar;
  }

  /**
   * Each lookup searches below rootView, and a duplicated id binds the first match reached. A
   * matched view whose class is not the field type throws ClassCastException at assignment, not
   * the missing-view error.
   */
  @NonNull
  public static FragmentInternalTicketsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.createTicketButton;
      ButtonView createTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (createTicketButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // stubContainer is typed as FrameLayout, so a view with this id of another class fails at
      // this assignment.
      id = R.id.stubContainer;
      FrameLayout stubContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubContainer == null) {
        break missingId;
      }

      // The id is stored before each lookup, so a break here reports swipeRefreshLayout; if it and
      // tabs were both missing, only swipeRefreshLayout would be named.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayoutView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for another root type, and only after all
      // seven lookups passed.
      return new FragmentInternalTicketsBinding((LinearLayout) rootView, createTicketButton, loader,
          placeholder, stubContainer, swipeRefreshLayout, tabs, topBar);
    }
    // getResourceName turns the int id into a package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
