/*
 * Gives typed access to the views of a cottage village screen whose root is a CoordinatorLayout.
 * bind looks up twenty-six child ids in alphabetical order and takes the root itself for
 * cottageVillageLayout. It builds the binding only when every lookup has succeeded, so no field of
 * a returned binding is null. The first missing id ends bind with a NullPointerException that
 * names it, and lookups after that one are never tried.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.action.CardActionView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.TableTextView;
import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;

public final class FragmentCottageVillageBinding {
  /**
   * The same object as cottageVillageLayout, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProximaTextView address;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ButtonView buttonCollapse;

  @NonNull
  public final DividerView characteristicsDivider;

  /**
   * Not found by id; it is the root view, so it can never cause the missing-view exception, and
   * its only failure is a ClassCastException at the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout cottageVillageLayout;

  @NonNull
  public final CellViewV2 cottageVillageName;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final ProximaTextView featuresTitle;

  @NonNull
  public final CardActionView infoForRealtor;

  @NonNull
  public final CellViewV2 listLandPurposes;

  @NonNull
  public final CellViewV2 listPurposes;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final LinearLayout nonDataContainer;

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
  public final CellViewV2 promotionsAndInstallments;

  @NonNull
  public final LinearLayout queueLayout;

  @NonNull
  public final LinearLayout queuesList;

  @NonNull
  public final RecyclerView recyclerFeatures;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CellViewV2 singleQueue;

  @NonNull
  public final TopBarView stubTopBar;

  @NonNull
  public final CellViewV2 titleManyQueues;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind, with rootView first.
   * Many share a type (six CellViewV2, five LinearLayouts, two ProximaTextViews, two
   * CoordinatorLayouts), so the compiler cannot catch a swapped argument.
   */
  private FragmentCottageVillageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProximaTextView address, @NonNull Space bottomSpace,
      @NonNull ButtonView buttonCollapse, @NonNull DividerView characteristicsDivider,
      @NonNull CoordinatorLayout cottageVillageLayout, @NonNull CellViewV2 cottageVillageName,
      @NonNull LinearLayout featureLayout, @NonNull ProximaTextView featuresTitle,
      @NonNull CardActionView infoForRealtor, @NonNull CellViewV2 listLandPurposes,
      @NonNull CellViewV2 listPurposes, @NonNull LoaderView loader,
      @NonNull StaticMapBlockView mapBlock, @NonNull LinearLayout nonDataContainer,
      @NonNull LinearLayout objectCharacteristicsLayout,
      @NonNull TableTextView objectCharacteristicsTable, @NonNull MoreTextView objectDescription,
      @NonNull CardObjectAppBarLayout photosAppBarLayout, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 promotionsAndInstallments, @NonNull LinearLayout queueLayout,
      @NonNull LinearLayout queuesList, @NonNull RecyclerView recyclerFeatures,
      @NonNull NestedScrollView scroll, @NonNull CellViewV2 singleQueue,
      @NonNull TopBarView stubTopBar, @NonNull CellViewV2 titleManyQueues) {
    this.rootView = rootView;
    this.address = address;
    this.bottomSpace = bottomSpace;
    this.buttonCollapse = buttonCollapse;
    this.characteristicsDivider = characteristicsDivider;
    this.cottageVillageLayout = cottageVillageLayout;
    this.cottageVillageName = cottageVillageName;
    this.featureLayout = featureLayout;
    this.featuresTitle = featuresTitle;
    this.infoForRealtor = infoForRealtor;
    this.listLandPurposes = listLandPurposes;
    this.listPurposes = listPurposes;
    this.loader = loader;
    this.mapBlock = mapBlock;
    this.nonDataContainer = nonDataContainer;
    this.objectCharacteristicsLayout = objectCharacteristicsLayout;
    this.objectCharacteristicsTable = objectCharacteristicsTable;
    this.objectDescription = objectDescription;
    this.photosAppBarLayout = photosAppBarLayout;
    this.placeholder = placeholder;
    this.promotionsAndInstallments = promotionsAndInstallments;
    this.queueLayout = queueLayout;
    this.queuesList = queuesList;
    this.recyclerFeatures = recyclerFeatures;
    this.scroll = scroll;
    this.singleQueue = singleQueue;
    this.stubTopBar = stubTopBar;
    this.titleManyQueues = titleManyQueues;
  }

  @NonNull
  public static FragmentCottageVillageBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labeled block, so the error path knows
    // which view was missing.
    int id;
    // Each lookup below follows the same steps: set id, search, break on null. A break skips
    // everything up to the closing brace, including the return.
    missingId: {
      id = R.id.address;
      ProximaTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      // Even a plain Space is required. Taking it out of the layout makes bind throw at this
      // check.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.buttonCollapse;
      ButtonView buttonCollapse = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollapse == null) {
        break missingId;
      }

      id = R.id.characteristicsDivider;
      DividerView characteristicsDivider = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsDivider == null) {
        break missingId;
      }

      // Sits between characteristicsDivider and cottageVillageName to keep the alphabetical order.
      // Unlike the others it is the root cast directly, so a root that is not a CoordinatorLayout
      // throws ClassCastException here, after the first four lookups have already passed.
      CoordinatorLayout cottageVillageLayout = (CoordinatorLayout) rootView;

      id = R.id.cottageVillageName;
      CellViewV2 cottageVillageName = ViewBindings.findChildViewById(rootView, id);
      if (cottageVillageName == null) {
        break missingId;
      }

      id = R.id.featureLayout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.featuresTitle;
      ProximaTextView featuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitle == null) {
        break missingId;
      }

      id = R.id.infoForRealtor;
      CardActionView infoForRealtor = ViewBindings.findChildViewById(rootView, id);
      if (infoForRealtor == null) {
        break missingId;
      }

      id = R.id.listLandPurposes;
      CellViewV2 listLandPurposes = ViewBindings.findChildViewById(rootView, id);
      if (listLandPurposes == null) {
        break missingId;
      }

      id = R.id.listPurposes;
      CellViewV2 listPurposes = ViewBindings.findChildViewById(rootView, id);
      if (listPurposes == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mapBlock;
      // The declared type comes from a separate map package, but the lookup and null check work
      // the same way as for the uikit views.
      StaticMapBlockView mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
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
      // The declared type is CardObjectAppBarLayout. A view of another class under this id would
      // pass the null check only after failing the cast on assignment, so it throws
      // ClassCastException instead.
      CardObjectAppBarLayout photosAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosAppBarLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.promotionsAndInstallments;
      CellViewV2 promotionsAndInstallments = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndInstallments == null) {
        break missingId;
      }

      id = R.id.queueLayout;
      LinearLayout queueLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueLayout == null) {
        break missingId;
      }

      id = R.id.queuesList;
      LinearLayout queuesList = ViewBindings.findChildViewById(rootView, id);
      if (queuesList == null) {
        break missingId;
      }

      id = R.id.recyclerFeatures;
      RecyclerView recyclerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeatures == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.singleQueue;
      CellViewV2 singleQueue = ViewBindings.findChildViewById(rootView, id);
      if (singleQueue == null) {
        break missingId;
      }

      id = R.id.stubTopBar;
      TopBarView stubTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stubTopBar == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the return below.
      id = R.id.titleManyQueues;
      CellViewV2 titleManyQueues = ViewBindings.findChildViewById(rootView, id);
      if (titleManyQueues == null) {
        break missingId;
      }

      // cottageVillageLayout is passed twice, once as rootView and once for the field of the same
      // name, so both fields refer to the one root view.
      return new FragmentCottageVillageBinding(cottageVillageLayout, address, bottomSpace,
          buttonCollapse, characteristicsDivider, cottageVillageLayout, cottageVillageName,
          featureLayout, featuresTitle, infoForRealtor, listLandPurposes, listPurposes, loader,
          mapBlock, nonDataContainer, objectCharacteristicsLayout, objectCharacteristicsTable,
          objectDescription, photosAppBarLayout, placeholder, promotionsAndInstallments,
          queueLayout, queuesList, recyclerFeatures, scroll, singleQueue, stubTopBar,
          titleManyQueues);
    }
    // Example: if every view resolves except queuesList, id here is R.id.queuesList, and the
    // message is "Missing required view with ID: " followed by a name of the form
    // package:id/queuesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
