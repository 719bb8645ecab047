/*
 * Wraps one object-creation stage whose root is a FrameLayout containing a RecyclerView with id
 * createObjectRecycler1. bind finds that recycler under the root and returns a binding, or throws
 * a NullPointerException naming the id when it is absent. The screen bindings call it for their
 * stageOne view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quararo.ticketsries.R;

public final class FragmentCreateObjectStage1Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView createObjectRecycler1;

  private FragmentCreateObjectStage1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView createObjectRecycler1) {
    this.rootView = rootView;
    this.createObjectRecycler1 = createObjectRecycler1;
  }

  @NonNull
  public static FragmentCreateObjectStage1Binding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.createObjectRecycler1;
      RecyclerView createObjectRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (createObjectRecycler1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast fail with
      // ClassCastException.
      return new FragmentCreateObjectStage1Binding((FrameLayout) rootView, createObjectRecycler1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
