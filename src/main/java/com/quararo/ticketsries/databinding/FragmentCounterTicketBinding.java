/*
 * Binds five views found by ID under a LinearLayout root to public final fields: a loader, a
 * placeholder, a text view, a RecyclerView and a top bar. bind looks them up in that order. It
 * returns a fully populated instance, or stops at the first absent ID and throws a
 * NullPointerException naming it.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCounterTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ProximaTextView startView;

  @NonNull
  public final RecyclerView ticketsList;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; bind is the only caller, and it null-checks each view first.
   */
  private FragmentCounterTicketBinding(@NonNull LinearLayout rootView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull ProximaTextView startView,
      @NonNull RecyclerView ticketsList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.startView = startView;
    this.ticketsList = ticketsList;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCounterTicketBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the block can name it.
    int id;
    missingId: {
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

      id = R.id.startView;
      // The assignment casts the result to ProximaTextView. A view with this ID of another type
      // throws ClassCastException instead of reaching the missing-ID message.
      ProximaTextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.ticketsList;
      RecyclerView ticketsList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root is only detected once every child
      // exists.
      return new FragmentCounterTicketBinding((LinearLayout) rootView, loader, placeholder,
          startView, ticketsList, topBar);
    }
    // For example, if loader, placeholder and startView are found but ticketsList is not, id holds
    // the ticketsList ID. topBar is not looked up, and the message names package:id/ticketsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
