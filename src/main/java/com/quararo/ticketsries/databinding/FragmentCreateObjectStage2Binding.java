/*
 * Wraps one object-creation stage whose root is a FrameLayout containing a RecyclerView with id
 * createObjectRecycler2. bind finds that recycler under the root and returns a binding, or throws
 * a NullPointerException naming the id when it is absent. The screen bindings call it for their
 * stageTwo view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quararo.ticketsries.R;

public final class FragmentCreateObjectStage2Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView createObjectRecycler2;

  private FragmentCreateObjectStage2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView createObjectRecycler2) {
    this.rootView = rootView;
    this.createObjectRecycler2 = createObjectRecycler2;
  }

  @NonNull
  public static FragmentCreateObjectStage2Binding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.createObjectRecycler2;
      RecyclerView createObjectRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (createObjectRecycler2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast fail with
      // ClassCastException.
      return new FragmentCreateObjectStage2Binding((FrameLayout) rootView, createObjectRecycler2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
