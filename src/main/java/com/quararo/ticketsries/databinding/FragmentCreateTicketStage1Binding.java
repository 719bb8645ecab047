/*
 * Wraps a ticket-creation stage whose root is a FrameLayout containing a RecyclerView with id
 * createTicketRecycler1. bind finds that recycler under the root and returns a binding, or throws
 * a NullPointerException naming the id when it is absent.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quararo.ticketsries.R;

public final class FragmentCreateTicketStage1Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView createTicketRecycler1;

  private FragmentCreateTicketStage1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView createTicketRecycler1) {
    this.rootView = rootView;
    this.createTicketRecycler1 = createTicketRecycler1;
  }

  @NonNull
  public static FragmentCreateTicketStage1Binding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.createTicketRecycler1;
      RecyclerView createTicketRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (createTicketRecycler1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast fail with
      // ClassCastException.
      return new FragmentCreateTicketStage1Binding((FrameLayout) rootView, createTicketRecycler1);
    }
    // Reached only when the recycler lookup fails; id still holds R.id.createTicketRecycler1, so
    // the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
