/*
 * Binds a layout rooted in a LinearLayout and exposes six views found under it, including a
 * RecyclerView and a SegmentedControlView, as typed final fields. Instances come only from the
 * static bind method, which calls the private constructor. bind checks the ids one after another
 * and builds the object only when none is absent. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.controls.segmented.SegmentedControlView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentCottageVillageOffersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final SegmentedControlView offerType;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout segmentContainer;

  @NonNull
  public final TopBarView topBar;

  /**
   * Called only by bind, and only once all six lookups have returned non-null views.
   */
  private FragmentCottageVillageOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loader, @NonNull SegmentedControlView offerType,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull LinearLayout segmentContainer, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.offerType = offerType;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.segmentContainer = segmentContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCottageVillageOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id pointing at the view that was not
      // found. For example, if loader and offerType exist but placeholder does not, the message
      // names R.id.placeholder.
      id = R.id.loader;
      // The search covers the root's descendants, not the root itself. The result is cast to
      // LoaderView here, so a view of another class under this id throws a ClassCastException.
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offerType;
      SegmentedControlView offerType = ViewBindings.findChildViewById(rootView, id);
      if (offerType == null) {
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

      id = R.id.segmentContainer;
      LinearLayout segmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only on the success path, after every child check has
      // passed.
      return new FragmentCottageVillageOffersBinding((LinearLayout) rootView, loader, offerType,
          placeholder, recycler, segmentContainer, topBar);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // message reads as the layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
