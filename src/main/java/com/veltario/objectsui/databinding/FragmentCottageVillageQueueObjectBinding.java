/*
 * Binds a layout rooted in a CoordinatorLayout and exposes fourteen typed final views, including a
 * characteristics table, an app bar layout, a scroll view and a stub top bar. The only way in is
 * bind, which calls the private constructor. bind looks up thirteen ids in order and uses the root
 * itself, cast to CoordinatorLayout, as the cottageVillageLayout field. Every field of a built
 * instance is therefore non-null. A missing view ends in a NullPointerException naming the first
 * absent id.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.TableTextView;
import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentCottageVillageQueueObjectBinding {
  /**
   * Held privately. It is the same object as cottageVillageLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Space bottomSpace;

  /**
   * cardCottageVillage and cottageVillageName are both CellViewV2, so only their ids in bind keep
   * them apart.
   */
  @NonNull
  public final CellViewV2 cardCottageVillage;

  @NonNull
  public final DividerView characteristicsDivider;

  /**
   * Not found by id: bind fills it with rootView itself. It cannot be missing, and it shares its
   * instance with the private root field.
   */
  @NonNull
  public final CoordinatorLayout cottageVillageLayout;

  @NonNull
  public final CellViewV2 cottageVillageName;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout nonDataContainer;

  /**
   * objectCharacteristicsLayout and nonDataContainer are both LinearLayout and are each checked
   * under their own id.
   */
  @NonNull
  public final LinearLayout objectCharacteristicsLayout;

  @NonNull
  public final TableTextView objectCharacteristicsTable;

  @NonNull
  public final MoreTextView objectDescription;

  @NonNull
  public final CardObjectAppBarLayout photosAppBarLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TopBarView stubTopBar;

  /**
   * Parameter order matches the field order. CellViewV2 and LinearLayout each appear twice, so
   * swapping two arguments of the same type would compile and bind the wrong views. The call in
   * bind must follow this order.
   */
  private FragmentCottageVillageQueueObjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Space bottomSpace, @NonNull CellViewV2 cardCottageVillage,
      @NonNull DividerView characteristicsDivider,
      @NonNull CoordinatorLayout cottageVillageLayout, @NonNull CellViewV2 cottageVillageName,
      @NonNull LoaderView loader, @NonNull LinearLayout nonDataContainer,
      @NonNull LinearLayout objectCharacteristicsLayout,
      @NonNull TableTextView objectCharacteristicsTable, @NonNull MoreTextView objectDescription,
      @NonNull CardObjectAppBarLayout photosAppBarLayout, @NonNull PlaceholderView placeholder,
      @NonNull NestedScrollView scroll, @NonNull TopBarView stubTopBar) {
    // Plain stores with no checks. bind has already rejected every null before calling this
    // constructor.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cardCottageVillage = cardCottageVillage;
    this.characteristicsDivider = characteristicsDivider;
    this.cottageVillageLayout = cottageVillageLayout;
    this.cottageVillageName = cottageVillageName;
    this.loader = loader;
    this.nonDataContainer = nonDataContainer;
    this.objectCharacteristicsLayout = objectCharacteristicsLayout;
    this.objectCharacteristicsTable = objectCharacteristicsTable;
    this.objectDescription = objectDescription;
    this.photosAppBarLayout = photosAppBarLayout;
    this.placeholder = placeholder;
    this.scroll = scroll;
    this.stubTopBar = stubTopBar;
  }

  @NonNull
  public static FragmentCottageVillageQueueObjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves it naming the view that failed. For
      // example, if bottomSpace is present but cardCottageVillage is not, the message names
      // R.id.cardCottageVillage. The search skips the root itself and casts to the declared type.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cardCottageVillage;
      CellViewV2 cardCottageVillage = ViewBindings.findChildViewById(rootView, id);
      if (cardCottageVillage == null) {
        break missingId;
      }

      id = R.id.characteristicsDivider;
      DividerView characteristicsDivider = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsDivider == null) {
        break missingId;
      }

      // This cast comes before the later lookups. A root that is not a CoordinatorLayout throws a
      // ClassCastException here, even if cottageVillageName or any view after it is also missing.
      CoordinatorLayout cottageVillageLayout = (CoordinatorLayout) rootView;

      id = R.id.cottageVillageName;
      CellViewV2 cottageVillageName = ViewBindings.findChildViewById(rootView, id);
      if (cottageVillageName == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nonDataContainer;
      LinearLayout nonDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonDataContainer == null) {
        break missingId;
      }

      id = R.id.objectCharacteristicsLayout;
      LinearLayout objectCharacteristicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectCharacteristicsLayout == null) {
        break missingId;
      }

      // TableTextView comes from the uikit table package. A different view class under this id
      // fails with a ClassCastException on assignment.
      id = R.id.objectCharacteristicsTable;
      TableTextView objectCharacteristicsTable = ViewBindings.findChildViewById(rootView, id);
      if (objectCharacteristicsTable == null) {
        break missingId;
      }

      id = R.id.objectDescription;
      MoreTextView objectDescription = ViewBindings.findChildViewById(rootView, id);
      if (objectDescription == null) {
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

      // The final check. Passing it means all thirteen lookups succeeded.
      id = R.id.stubTopBar;
      TopBarView stubTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stubTopBar == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as cottageVillageLayout. Both
      // refer to the object cast earlier. The arguments must keep the constructor's parameter
      // order.
      return new FragmentCottageVillageQueueObjectBinding((CoordinatorLayout) rootView, bottomSpace,
          cardCottageVillage, characteristicsDivider, cottageVillageLayout, cottageVillageName,
          loader, nonDataContainer, objectCharacteristicsLayout, objectCharacteristicsTable,
          objectDescription, photosAppBarLayout, placeholder, scroll, stubTopBar);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
