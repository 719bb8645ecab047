/*
 * Exposes the six required children of a LinearLayout-rooted screen: two ProximaTextView texts, a
 * loader, a placeholder, a RecyclerView and a top bar. bind resolves them in field order and
 * builds an instance through the private constructor only when every one is found. Otherwise it
 * throws with the resource name of the first child that is missing.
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

public final class FragmentPickTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProximaTextView emptyView;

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
   * emptyView and startView share the type ProximaTextView, so their positions here and in the
   * call from bind must stay in step. Swapping them would compile but bind each field to the other
   * text view.
   */
  private FragmentPickTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ProximaTextView emptyView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull ProximaTextView startView,
      @NonNull RecyclerView ticketsList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.startView = startView;
    this.ticketsList = ticketsList;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentPickTicketBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the failed lookup. If only topBar is missing, all
    // five earlier lookups succeed and the message names topBar.
    int id;
    missingId: {
      id = R.id.emptyView;
      ProximaTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.startView;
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

      return new FragmentPickTicketBinding((LinearLayout) rootView, emptyView, loader, placeholder,
          startView, ticketsList, topBar);
    }
    // getResourceName gives the id's package:type/entry name, which concat appends to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
