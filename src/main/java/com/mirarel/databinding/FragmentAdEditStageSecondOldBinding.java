/*
 * Binds six child views of a FrameLayout-rooted layout to public final fields: a scroll container,
 * a placeholder, a RecyclerView, two cells and a text view. bind searches for each view by ID in
 * declaration order and jumps to an error path on the first miss. Only a complete set reaches the
 * private constructor.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

public final class FragmentAdEditStageSecondOldBinding {
  /**
   * Root passed to bind; kept so the binding refers to the same tree its children came from.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView photosContainer;

  @NonNull
  public final PlaceholderView photosEmptyView;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final CellViewV2 photosRestrictions;

  @NonNull
  public final CellViewV2 selectAllPhotos;

  @NonNull
  public final ProximaTextView selectCount;

  /**
   * Reachable only through bind, which has already rejected any null lookup result.
   */
  private FragmentAdEditStageSecondOldBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView photosContainer, @NonNull PlaceholderView photosEmptyView,
      @NonNull RecyclerView photosRecycler, @NonNull CellViewV2 photosRestrictions,
      @NonNull CellViewV2 selectAllPhotos, @NonNull ProximaTextView selectCount) {
    this.rootView = rootView;
    this.photosContainer = photosContainer;
    this.photosEmptyView = photosEmptyView;
    this.photosRecycler = photosRecycler;
    this.photosRestrictions = photosRestrictions;
    this.selectAllPhotos = selectAllPhotos;
    this.selectCount = selectCount;
  }

  /**
   * A view with the right ID but a different class fails with ClassCastException at the typed
   * assignment, not with the missing-ID error.
   */
  @NonNull
  public static FragmentAdEditStageSecondOldBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the error path can report which view was absent.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw.
    missingId: {
      id = R.id.photosContainer;
      NestedScrollView photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.photosEmptyView;
      PlaceholderView photosEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (photosEmptyView == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.photosRestrictions;
      CellViewV2 photosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (photosRestrictions == null) {
        break missingId;
      }

      id = R.id.selectAllPhotos;
      CellViewV2 selectAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (selectAllPhotos == null) {
        break missingId;
      }

      id = R.id.selectCount;
      ProximaTextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are confirmed.
      return new FragmentAdEditStageSecondOldBinding((FrameLayout) rootView, photosContainer,
          photosEmptyView, photosRecycler, photosRestrictions, selectAllPhotos, selectCount);
    }
    // For example, with photosEmptyView absent, id holds R.id.photosEmptyView and the exception
    // text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
