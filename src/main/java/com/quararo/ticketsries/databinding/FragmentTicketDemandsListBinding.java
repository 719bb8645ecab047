/*
 * Binds a LinearLayout-rooted view tree to its RecyclerView list and its top bar, both found by
 * resource ID under the root. bind returns an instance only when both are present, and otherwise
 * throws a NullPointerException that names the missing one.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTicketDemandsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ticketDemandList;

  @NonNull
  public final TopBarView topBar;

  private FragmentTicketDemandsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ticketDemandList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.ticketDemandList = ticketDemandList;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentTicketDemandsListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message can name the first absent view.
    int id;
    missingId: {
      id = R.id.ticketDemandList;
      RecyclerView ticketDemandList = ViewBindings.findChildViewById(rootView, id);
      if (ticketDemandList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentTicketDemandsListBinding((LinearLayout) rootView, ticketDemandList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
