/*
 * Wraps a ticket-creation stage whose root is a FrameLayout containing a RecyclerView with id
 * createTicketRecycler2. bind finds that recycler under the root and returns a binding, or throws
 * a NullPointerException naming the id when it is absent.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quararo.ticketsries.R;

public final class FragmentCreateTicketStage2Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView createTicketRecycler2;

  private FragmentCreateTicketStage2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView createTicketRecycler2) {
    this.rootView = rootView;
    this.createTicketRecycler2 = createTicketRecycler2;
  }

  @NonNull
  public static FragmentCreateTicketStage2Binding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.createTicketRecycler2;
      RecyclerView createTicketRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (createTicketRecycler2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast fail with
      // ClassCastException.
      return new FragmentCreateTicketStage2Binding((FrameLayout) rootView, createTicketRecycler2);
    }
    // Reached only when the recycler lookup fails; id still holds R.id.createTicketRecycler2, so
    // the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
