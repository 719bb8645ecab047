/*
 * Collects seven typed child views of a layout whose root is a FrameLayout into one object. The
 * static bind method is the only way to get an instance. It looks each child up by ID in a fixed
 * order and stops at the first one it cannot find. Only when all seven are present does it pass
 * them to the private constructor, which stores them in public final fields that callers then read
 * directly.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

public final class FragmentAdEditStageSecondBinding {
  /**
   * The view handed to bind, cast to FrameLayout; every child field was found somewhere beneath
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView photosContainer;

  @NonNull
  public final LoaderView photosLoader;

  @NonNull
  public final PlaceholderView photosPlaceholder;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final CellViewV2 photosRestrictions;

  @NonNull
  public final CellViewV2 selectAllPhotos;

  @NonNull
  public final ProximaTextView selectCount;

  /**
   * Private, so the only shown caller is bind, which passes only views it has already checked for
   * null.
   */
  private FragmentAdEditStageSecondBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView photosContainer, @NonNull LoaderView photosLoader,
      @NonNull PlaceholderView photosPlaceholder, @NonNull RecyclerView photosRecycler,
      @NonNull CellViewV2 photosRestrictions, @NonNull CellViewV2 selectAllPhotos,
      @NonNull ProximaTextView selectCount) {
    this.rootView = rootView;
    this.photosContainer = photosContainer;
    this.photosLoader = photosLoader;
    this.photosPlaceholder = photosPlaceholder;
    this.photosRecycler = photosRecycler;
    this.photosRestrictions = photosRestrictions;
    this.selectAllPhotos = selectAllPhotos;
    this.selectCount = selectCount;
  }

  /**
   * Either returns a binding with every field filled or throws, so no caller ever sees a partly
   * filled binding.
   */
  @NonNull
  public static FragmentAdEditStageSecondBinding bind(@NonNull View rootView) {
    // Reassigned just before each search, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; the return inside
    // is reached only after all seven lookups succeed.
    missingId: {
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

      // The root is cast only after every lookup has passed, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentAdEditStageSecondBinding((FrameLayout) rootView, photosContainer,
          photosLoader, photosPlaceholder, photosRecycler, photosRestrictions, selectAllPhotos,
          selectCount);
    }
    // Turns the integer ID into its package:type/entry resource name; for example, if photosLoader
    // is absent, id still equals R.id.photosLoader and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
