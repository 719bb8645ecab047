/*
 * Wraps a layout with a loader, an objectsNotSuitable cell, a placeholder, a recycler and a top
 * bar in typed fields. bind searches the root's children for each id in turn and throws
 * NullPointerException on the first one that is absent. When all five are present, it builds the
 * binding with the root cast to ConstraintLayout.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentBaseSimilarObjectsBinding {
  /**
   * Root cast to ConstraintLayout in bind; it is held privately and is not among the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 objectsNotSuitable;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentBaseSimilarObjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull CellViewV2 objectsNotSuitable,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.objectsNotSuitable = objectsNotSuitable;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBaseSimilarObjectsBinding bind(@NonNull View rootView) {
    // Updated ahead of each search so that after a break it identifies the view that was not
    // found.
    int id;
    // The first null lookup exits here, and the lookups after it are never made.
    missingId: {
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.objectsNotSuitable;
      CellViewV2 objectsNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (objectsNotSuitable == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all children were found.
      return new FragmentBaseSimilarObjectsBinding((ConstraintLayout) rootView, loader,
          objectsNotSuitable, placeholder, recycler, topBar);
    }
    // For example, a layout lacking objectsNotSuitable stops right after loader, and the message
    // ends in id/objectsNotSuitable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
