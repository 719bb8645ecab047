/*
 * Binds a LinearLayout-rooted view tree to a loader, a placeholder, a ProximaTextView called
 * startView, a RecyclerView of tickets and a top bar. bind looks up the five IDs under the root in
 * a fixed order and throws a NullPointerException naming the first absent one. Only when all five
 * are found does it cast the root and construct the instance.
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

public final class FragmentTicketForSelectBinding {
  /**
   * The root after the LinearLayout cast in bind; it stays private while the children are public.
   */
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

  private FragmentTicketForSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull ProximaTextView startView, @NonNull RecyclerView ticketsList,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.startView = startView;
    this.ticketsList = ticketsList;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentTicketForSelectBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that the code after the block can name the failed ID.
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
      // The generic result is treated as ProximaTextView, so a view with this ID but another class
      // throws ClassCastException here.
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

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentTicketForSelectBinding((LinearLayout) rootView, loader, placeholder,
          startView, ticketsList, topBar);
    }
    // Example: with loader present but placeholder absent, the message names R.id.placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
