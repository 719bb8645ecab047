/*
 * Wraps the second feedback stage layout, whose one required child is a RecyclerView. bind throws
 * a NullPointerException naming R.id.rVStage2 when that child is absent.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mirarel.R;

public final class FragmentEstateFeedbackStage2Binding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rVStage2;

  private FragmentEstateFeedbackStage2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rVStage2) {
    this.rootView = rootView;
    this.rVStage2 = rVStage2;
  }

  @NonNull
  public static FragmentEstateFeedbackStage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rVStage2 = ViewBindings.findChildViewById(rootView, R.id.rVStage2);
      if (rVStage2 == null) {
        // With only one lookup, the ID is stored just on the failure path, which is the only place
        // the message after the block reads it.
        id = R.id.rVStage2;
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayoutCompat.
      return new FragmentEstateFeedbackStage2Binding((LinearLayoutCompat) rootView, rVStage2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
