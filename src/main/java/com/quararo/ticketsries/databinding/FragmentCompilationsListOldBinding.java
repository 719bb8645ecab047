/*
 * Gathers a RecyclerView, a placeholder and a loader found by ID under a LinearLayout root into
 * public final fields. bind looks them up in that order. It either returns a complete instance or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.quararo.ticketsries.R;

public final class FragmentCompilationsListOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView compilationsListRecycler;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  private FragmentCompilationsListOldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView compilationsListRecycler, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress) {
    this.rootView = rootView;
    this.compilationsListRecycler = compilationsListRecycler;
    this.placeholder = placeholder;
    this.progress = progress;
  }

  @NonNull
  public static FragmentCompilationsListOldBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.compilationsListRecycler;
      RecyclerView compilationsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (compilationsListRecycler == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all three children were found.
      return new FragmentCompilationsListOldBinding((LinearLayout) rootView,
          compilationsListRecycler, placeholder, progress);
    }
    // For example, a layout lacking progress leaves id at the progress ID. The message then reads
    // "Missing required view with ID: " followed by its package:id/progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
