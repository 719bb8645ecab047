/*
 * Wraps the first feedback stage layout, whose one required child is a RecyclerView. bind throws a
 * NullPointerException naming R.id.rVStage1 when that child is absent.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mirarel.R;

public final class FragmentEstateFeedbackStage1Binding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rVStage1;

  private FragmentEstateFeedbackStage1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rVStage1) {
    this.rootView = rootView;
    this.rVStage1 = rVStage1;
  }

  @NonNull
  public static FragmentEstateFeedbackStage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rVStage1 = ViewBindings.findChildViewById(rootView, R.id.rVStage1);
      if (rVStage1 == null) {
        // With only one lookup, the ID is stored just on the failure path, which is the only place
        // the message after the block reads it.
        id = R.id.rVStage1;
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayoutCompat.
      return new FragmentEstateFeedbackStage1Binding((LinearLayoutCompat) rootView, rVStage1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
