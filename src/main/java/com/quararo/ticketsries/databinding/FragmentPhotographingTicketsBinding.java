/*
 * Binds a LinearLayout-rooted list screen that exposes six required children: a header cell, a
 * placeholder, a LinearLayout container, a SwipeRefreshLayout, a RecyclerView and a top bar. bind
 * looks them up one by one and keeps the current id, so the first absent child can be named in a
 * NullPointerException. When all six are present, it casts the root and hands everything to the
 * private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentPhotographingTicketsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 dateHeaderCell;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * A LinearLayout separate from the root one. Both placeholder and placeholderContainer are
   * required, so a layout that drops either one fails bind.
   */
  @NonNull
  public final LinearLayout placeholderContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView ticketsListView;

  @NonNull
  public final TopBarView toolbar;

  private FragmentPhotographingTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 dateHeaderCell, @NonNull PlaceholderView placeholder,
      @NonNull LinearLayout placeholderContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView ticketsListView, @NonNull TopBarView toolbar) {
    this.rootView = rootView;
    this.dateHeaderCell = dateHeaderCell;
    this.placeholder = placeholder;
    this.placeholderContainer = placeholderContainer;
    this.swipeRefresh = swipeRefresh;
    this.ticketsListView = ticketsListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPhotographingTicketsBinding bind(@NonNull View rootView) {
    // Starts unassigned. Java's definite-assignment rules accept its use after the block because
    // every path that breaks out has set it first.
    int id;
    missingId: {
      id = R.id.dateHeaderCell;
      CellViewV2 dateHeaderCell = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderCell == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderContainer;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ticketsListView;
      RecyclerView ticketsListView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null. For example, with swipeRefresh
      // missing, the fourth check breaks and this line is skipped.
      return new FragmentPhotographingTicketsBinding((LinearLayout) rootView, dateHeaderCell,
          placeholder, placeholderContainer, swipeRefresh, ticketsListView, toolbar);
    }
    // getResourceName maps the failed id to its package:type/entry name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
