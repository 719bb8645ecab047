/*
 * Holds typed references to the views of one layout whose root is a CoordinatorLayout, built only
 * through the static bind method from an already inflated root view. bind looks up each required
 * child by resource id in a fixed order, stops at the first one that is absent and reports it by
 * name in a NullPointerException. When all are found, it passes them to the private constructor,
 * which only stores them in final fields.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.uikit.CharacteristicsView;
import com.veltario.uikit.cards.action.CardActionView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that was found under the root when bind ran.
 */
public final class FragmentDetailedFlatBinding {
  /**
   * Same object as coordinator, because bind passes the root once for this field and once for
   * coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardActionView booking;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CellViewV2 cardNewComplex;

  @NonNull
  public final CharacteristicsView characteristics;

  /**
   * Not looked up by id: it is the root view itself cast to CoordinatorLayout, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CardActionView info;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final DividerView moreInfoDivider;

  @NonNull
  public final CellViewV2 moreView;

  @NonNull
  public final LinearLayout nonDataContainer;

  @NonNull
  public final CardObjectAppBarLayout photosAppBarLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SelectObjectsView selectFlatsView;

  @NonNull
  public final TopBarView topBar;

  /**
   * Takes the views in the order bind finds them, with the root first; it does no checks of its
   * own and relies on bind having rejected every null lookup.
   */
  private FragmentDetailedFlatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardActionView booking, @NonNull Space bottomSpace,
      @NonNull CellViewV2 cardNewComplex, @NonNull CharacteristicsView characteristics,
      @NonNull CoordinatorLayout coordinator, @NonNull CardActionView info,
      @NonNull LoaderView loader, @NonNull DividerView moreInfoDivider,
      @NonNull CellViewV2 moreView, @NonNull LinearLayout nonDataContainer,
      @NonNull CardObjectAppBarLayout photosAppBarLayout, @NonNull PlaceholderView placeholder,
      @NonNull NestedScrollView scroll, @NonNull SelectObjectsView selectFlatsView,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.booking = booking;
    this.bottomSpace = bottomSpace;
    this.cardNewComplex = cardNewComplex;
    this.characteristics = characteristics;
    this.coordinator = coordinator;
    this.info = info;
    this.loader = loader;
    this.moreInfoDivider = moreInfoDivider;
    this.moreView = moreView;
    this.nonDataContainer = nonDataContainer;
    this.photosAppBarLayout = photosAppBarLayout;
    this.placeholder = placeholder;
    this.scroll = scroll;
    this.selectFlatsView = selectFlatsView;
    this.topBar = topBar;
  }

  /**
   * Expects the inflated root of the matching layout; a root that is not a CoordinatorLayout fails
   * with ClassCastException at the cast below, and only after booking, bottomSpace, cardNewComplex
   * and characteristics have been found.
   */
  @NonNull
  public static FragmentDetailedFlatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup so that, on break, id names exactly the view that
      // failed; with booking found but bottomSpace absent, id still holds R.id.bottomSpace when
      // control reaches the throw.
      id = R.id.booking;
      // findChildViewById returns null when no descendant of the root carries the id, and that
      // null jumps straight to the throw below, skipping every later lookup.
      CardActionView booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cardNewComplex;
      CellViewV2 cardNewComplex = ViewBindings.findChildViewById(rootView, id);
      if (cardNewComplex == null) {
        break missingId;
      }

      id = R.id.characteristics;
      CharacteristicsView characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.info;
      CardActionView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.moreInfoDivider;
      DividerView moreInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoDivider == null) {
        break missingId;
      }

      id = R.id.moreView;
      CellViewV2 moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nonDataContainer;
      LinearLayout nonDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonDataContainer == null) {
        break missingId;
      }

      id = R.id.photosAppBarLayout;
      CardObjectAppBarLayout photosAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosAppBarLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selectFlatsView;
      SelectObjectsView selectFlatsView = ViewBindings.findChildViewById(rootView, id);
      if (selectFlatsView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again for the
      // rootView argument, so both root references point at the same object.
      return new FragmentDetailedFlatBinding((CoordinatorLayout) rootView, booking, bottomSpace,
          cardNewComplex, characteristics, coordinator, info, loader, moreInfoDivider, moreView,
          nonDataContainer, photosAppBarLayout, placeholder, scroll, selectFlatsView, topBar);
    }
    // Turns the numeric id into its full resource name in Android's package:type/entry form, so
    // the message ends with something like :id/bottomSpace; the local may reuse the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
