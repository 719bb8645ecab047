/*
 * Holds typed references to the views of a photo-selection screen: a banner container, a scrolling
 * photo area with loader, placeholder and list, two cell rows and a count label. Instances are
 * made through bind, because the constructor is private. bind looks each view up by resource id
 * below the given root, in a fixed order, and throws as soon as one is absent. A caller obtains
 * the root view first, calls bind, and keeps the result.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

/**
 * Once bind returns, every public field is non-null, because bind never reaches the constructor
 * while any lookup came back null.
 */
public final class FragmentAddSubmitStageThreeBinding {
  /**
   * This is the root passed to bind, cast to FrameLayout; the cast happens only after all eight
   * child lookups have succeeded.
   */
  private final FrameLayout rootView;

  public final FrameLayout bannerContainer;

  public final NestedScrollView photosContainer;

  public final LoaderView photosLoader;

  public final PlaceholderView photosPlaceholder;

  public final RecyclerView photosRecycler;

  public final CellViewV2 photosRestrictions;

  public final CellViewV2 selectAllPhotos;

  public final ProximaTextView selectCount;

  private FragmentAddSubmitStageThreeBinding(FrameLayout rootView,
      FrameLayout bannerContainer, NestedScrollView photosContainer,
      LoaderView photosLoader, PlaceholderView photosPlaceholder,
      RecyclerView photosRecycler, CellViewV2 photosRestrictions,
      CellViewV2 selectAllPhotos, ProximaTextView selectCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.photosContainer = photosContainer;
    this.photosLoader = photosLoader;
    this.photosPlaceholder = photosPlaceholder;
    this.photosRecycler = photosRecycler;
    this.photosRestrictions = photosRestrictions;
    this.selectAllPhotos = selectAllPhotos;
    this.selectCount = selectCount;
  }

  /**
   * Each view is found with ViewBindings.findChildViewById, which searches the root's descendants
   * and returns null when the id is not found. Each id is stored in id before its lookup, so on a
   * break id names the view that was missing. For example, if photosLoader is absent, the two
   * lookups before it succeed, id holds R.id.photosLoader, and the exception names that entry.
   */
  public static FragmentAddSubmitStageThreeBinding bind(View rootView) {
    int id;
    // The labeled block gives a single failure exit: any break skips the return and falls through
    // to the throw below.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.photosContainer;
      NestedScrollView photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.photosLoader;
      LoaderView photosLoader = ViewBindings.findChildViewById(rootView, id);
      if (photosLoader == null) {
        break missingId;
      }

      id = R.id.photosPlaceholder;
      PlaceholderView photosPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photosPlaceholder == null) {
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

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new FragmentAddSubmitStageThreeBinding((FrameLayout) rootView, bannerContainer,
          photosContainer, photosLoader, photosPlaceholder, photosRecycler, photosRestrictions,
          selectAllPhotos, selectCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
