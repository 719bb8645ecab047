/*
 * Binds a photo-selection layout under a FrameLayout root: a scroll container, an empty-state
 * placeholder, the photo list, two cell rows and a count label. The static bind looks up all six
 * children by id in a fixed order and builds the object through the private constructor only when
 * all of them are found. If any view is missing, bind throws an exception that names the first
 * missing id, and no partial binding is returned.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

/**
 * The public fields are final and set once by the constructor, so the same view objects stay in
 * place for the life of the binding.
 */
public final class FragmentAddSubmitStageThreeOldBinding {
  private final FrameLayout rootView;

  public final NestedScrollView photosContainer;

  public final PlaceholderView photosEmptyView;

  public final RecyclerView photosRecycler;

  public final CellViewV2 photosRestrictions;

  public final CellViewV2 selectAllPhotos;

  public final ProximaTextView selectCount;

  private FragmentAddSubmitStageThreeOldBinding(FrameLayout rootView,
      NestedScrollView photosContainer, PlaceholderView photosEmptyView,
      RecyclerView photosRecycler, CellViewV2 photosRestrictions,
      CellViewV2 selectAllPhotos, ProximaTextView selectCount) {
    this.rootView = rootView;
    this.photosContainer = photosContainer;
    this.photosEmptyView = photosEmptyView;
    this.photosRecycler = photosRecycler;
    this.photosRestrictions = photosRestrictions;
    this.selectAllPhotos = selectAllPhotos;
    this.selectCount = selectCount;
  }

  /**
   * The lookups run in field order, and each one overwrites id before it searches. After a failed
   * search, id still holds the missing view's id. For example, if photosRecycler is absent,
   * photosContainer and photosEmptyView are found, the third lookup returns null, and the message
   * names photosRecycler.
   */
  public static FragmentAddSubmitStageThreeOldBinding bind(View rootView) {
    int id;
    // A break from any check leaves this block and reaches the throw below; the return runs only
    // after all six lookups have succeeded.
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

      // The root is cast to FrameLayout only at this point, so a root of the wrong type is
      // reported only after every child has been found.
      return new FragmentAddSubmitStageThreeOldBinding((FrameLayout) rootView, photosContainer,
          photosEmptyView, photosRecycler, photosRestrictions, selectAllPhotos, selectCount);
    }
    // The resource name comes from the root's Resources, so the message reads as a named id and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
