/*
 * Collects the five child views of a similar-objects screen from an inflated layout into final
 * fields. The constructor is private, so bind is the only way to get an instance. bind looks up
 * loader, objectsNotSuitable, placeholder, recycler and topBar by resource ID in that order, stops
 * at the first one that is absent, and throws a NullPointerException that names it.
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

public final class FragmentSimilarObjectsBinding {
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

  private FragmentSimilarObjectsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSimilarObjectsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it, so control
    // falls through to that path only on a miss; success returns from inside the block.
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five children were found.
      return new FragmentSimilarObjectsBinding((ConstraintLayout) rootView, loader,
          objectsNotSuitable, placeholder, recycler, topBar);
    }
    // For example, if loader was found but objectsNotSuitable was not, id still holds
    // objectsNotSuitable's ID here, and recycler and topBar were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
