/*
 * Holds typed references to the views of an estate screen whose root is a CoordinatorLayout, so
 * callers can reach each child without doing their own id lookups. The static bind method is the
 * only way to build an instance. It looks up every required child of the given root by resource
 * id, in field order, and stops at the first one it cannot find. When all are present it passes
 * them to the private constructor, which stores them in public final fields. When one is missing
 * it throws a NullPointerException naming that id. An instance keeps no other state.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.objectsui.statisticsgraph.StatisticGraphView;
import com.veltario.objectsui.views.metro.MetroStationsList;
import com.veltario.uikit.TitledReadMoreTextView;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.object.ObjectButtonContainerView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cards.segmentedinfo.SegmentedInfoCardView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.pricebar.PriceBarView;
import com.veltario.uikit.table.text.TableTextView;
import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;
import com.mirarel.R;

/**
 * Final with a private constructor, so there are no subclasses and every instance comes out of
 * bind with each field already checked non-null.
 */
public final class FragmentEstateOldBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; it is the same object as
   * estateCoordinatorContainer, since bind fills both from the one root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final StatisticGraphView analyticsView;

  /**
   * Not found by id: bind stores the root itself here, which makes this the one public field with
   * no lookup and no null check of its own.
   */
  @NonNull
  public final CoordinatorLayout estateCoordinatorContainer;

  /**
   * One of two LoaderView fields; objectStoriesLoader comes from a different id, so code must pick
   * the right one of the pair.
   */
  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final LinearLayout nonDataContainer;

  @NonNull
  public final TableTextView obecjtDocsCharacteristics;

  @NonNull
  public final LinearLayout obecjtDocsCharacteristicsContainer;

  @NonNull
  public final ProximaTextView objectAddress;

  @NonNull
  public final TableTextView objectCharacteristics;

  /**
   * First of six CellViewV2 fields, along with objectDepositInfo, objectSection,
   * objectStoriesTitle, objectSuspendInfo and objectTags; each has its own id, and only the field
   * name tells them apart at a call site.
   */
  @NonNull
  public final CellViewV2 objectCommonCharacteristics;

  @NonNull
  public final CellViewV2 objectDepositInfo;

  @NonNull
  public final MoreTextView objectDescription;

  @NonNull
  public final DividerView objectDescriptionDivider;

  /**
   * objectKeysRecycler and objectStoriesRecycler are both RecyclerView, each bound through its own
   * id.
   */
  @NonNull
  public final RecyclerView objectKeysRecycler;

  @NonNull
  public final SegmentedInfoCardView objectMainParams;

  @NonNull
  public final LinearLayout objectMarketPriceAndLiquidity;

  @NonNull
  public final DividerView objectMarketPriceAndLiquidityDivider;

  @NonNull
  public final MetroStationsList objectMetroStations;

  @NonNull
  public final PriceBarView objectPriceBar;

  @NonNull
  public final CellViewV2 objectSection;

  @NonNull
  public final ObjectButtonContainerView objectSections;

  @NonNull
  public final CardPeopleView objectSpecialist;

  @NonNull
  public final ButtonView objectStoriesButton;

  @NonNull
  public final LinearLayout objectStoriesContainer;

  @NonNull
  public final LoaderView objectStoriesLoader;

  @NonNull
  public final PlaceholderView objectStoriesPlaceholder;

  @NonNull
  public final RecyclerView objectStoriesRecycler;

  @NonNull
  public final CellViewV2 objectStoriesTitle;

  @NonNull
  public final CellViewV2 objectSuspendInfo;

  @NonNull
  public final CellViewV2 objectTags;

  @NonNull
  public final CardObjectAppBarLayout photosAppbarLayout;

  /**
   * placeholderView and objectStoriesPlaceholder are both PlaceholderView; bind looks up
   * placeholderView later, after every objectStories lookup.
   */
  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TitledReadMoreTextView realtorNoteView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TitledReadMoreTextView selfNoteView;

  @NonNull
  public final ButtonView showOnMapButton;

  @NonNull
  public final TopBarView stubTopBar;

  /**
   * Private, so bind is the only caller; the parameters must arrive in exactly this order, since
   * many share a type and a swap between two CellViewV2 or two LinearLayout arguments would still
   * compile but bind the wrong views.
   */
  private FragmentEstateOldBinding(@NonNull CoordinatorLayout rootView, @NonNull AlertView alert,
      @NonNull StatisticGraphView analyticsView,
      @NonNull CoordinatorLayout estateCoordinatorContainer, @NonNull LoaderView loader,
      @NonNull LinearLayout mainContainer, @NonNull StaticMapBlockView mapBlock,
      @NonNull LinearLayout nonDataContainer,
      @NonNull TableTextView obecjtDocsCharacteristics,
      @NonNull LinearLayout obecjtDocsCharacteristicsContainer,
      @NonNull ProximaTextView objectAddress,
      @NonNull TableTextView objectCharacteristics,
      @NonNull CellViewV2 objectCommonCharacteristics,
      @NonNull CellViewV2 objectDepositInfo,
      @NonNull MoreTextView objectDescription,
      @NonNull DividerView objectDescriptionDivider,
      @NonNull RecyclerView objectKeysRecycler,
      @NonNull SegmentedInfoCardView objectMainParams,
      @NonNull LinearLayout objectMarketPriceAndLiquidity,
      @NonNull DividerView objectMarketPriceAndLiquidityDivider,
      @NonNull MetroStationsList objectMetroStations, @NonNull PriceBarView objectPriceBar,
      @NonNull CellViewV2 objectSection, @NonNull ObjectButtonContainerView objectSections,
      @NonNull CardPeopleView objectSpecialist, @NonNull ButtonView objectStoriesButton,
      @NonNull LinearLayout objectStoriesContainer, @NonNull LoaderView objectStoriesLoader,
      @NonNull PlaceholderView objectStoriesPlaceholder,
      @NonNull RecyclerView objectStoriesRecycler, @NonNull CellViewV2 objectStoriesTitle,
      @NonNull CellViewV2 objectSuspendInfo, @NonNull CellViewV2 objectTags,
      @NonNull CardObjectAppBarLayout photosAppbarLayout,
      @NonNull PlaceholderView placeholderView,
      @NonNull TitledReadMoreTextView realtorNoteView,
      @NonNull NestedScrollView scrollContainer,
      @NonNull TitledReadMoreTextView selfNoteView,
      @NonNull ButtonView showOnMapButton, @NonNull TopBarView stubTopBar) {
    // Plain reference assignments with no checks or copies; bind has already rejected every null.
    this.rootView = rootView;
    this.alert = alert;
    this.analyticsView = analyticsView;
    this.estateCoordinatorContainer = estateCoordinatorContainer;
    this.loader = loader;
    this.mainContainer = mainContainer;
    this.mapBlock = mapBlock;
    this.nonDataContainer = nonDataContainer;
    this.obecjtDocsCharacteristics = obecjtDocsCharacteristics;
    this.obecjtDocsCharacteristicsContainer = obecjtDocsCharacteristicsContainer;
    this.objectAddress = objectAddress;
    this.objectCharacteristics = objectCharacteristics;
    this.objectCommonCharacteristics = objectCommonCharacteristics;
    this.objectDepositInfo = objectDepositInfo;
    this.objectDescription = objectDescription;
    this.objectDescriptionDivider = objectDescriptionDivider;
    this.objectKeysRecycler = objectKeysRecycler;
    this.objectMainParams = objectMainParams;
    this.objectMarketPriceAndLiquidity = objectMarketPriceAndLiquidity;
    this.objectMarketPriceAndLiquidityDivider = objectMarketPriceAndLiquidityDivider;
    this.objectMetroStations = objectMetroStations;
    this.objectPriceBar = objectPriceBar;
    this.objectSection = objectSection;
    this.objectSections = objectSections;
    this.objectSpecialist = objectSpecialist;
    this.objectStoriesButton = objectStoriesButton;
    this.objectStoriesContainer = objectStoriesContainer;
    this.objectStoriesLoader = objectStoriesLoader;
    this.objectStoriesPlaceholder = objectStoriesPlaceholder;
    this.objectStoriesRecycler = objectStoriesRecycler;
    this.objectStoriesTitle = objectStoriesTitle;
    this.objectSuspendInfo = objectSuspendInfo;
    this.objectTags = objectTags;
    this.photosAppbarLayout = photosAppbarLayout;
    this.placeholderView = placeholderView;
    this.realtorNoteView = realtorNoteView;
    this.scrollContainer = scrollContainer;
    this.selfNoteView = selfNoteView;
    this.showOnMapButton = showOnMapButton;
    this.stubTopBar = stubTopBar;
  }

  /**
   * Builds the binding from an inflated root. Every field except estateCoordinatorContainer comes
   * from a lookup by id, checked in field order, and the first null ends the search. Besides the
   * NullPointerException for a missing id, each typed assignment casts the view it found, so a
   * view of another class under a matching id throws ClassCastException instead.
   */
  @NonNull
  public static FragmentEstateOldBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a message.
    int id;
    // Each failed check leaves through the same break to a single error path; a full pass ends in
    // the return inside the block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.alert;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id; on null, id is still R.id.alert, which is then the id reported.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.analyticsView;
      StatisticGraphView analyticsView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsView == null) {
        break missingId;
      }

      // The root fills this field through a cast, with no lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after alert and analyticsView
      // were found, so a missing alert is reported first.
      CoordinatorLayout estateCoordinatorContainer = (CoordinatorLayout) rootView;

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Example: if mainContainer is found but mapBlock is not, the break leaves id as
      // R.id.mapBlock, and the lookups from nonDataContainer to stubTopBar never run, so only the
      // first missing view is ever named.
      id = R.id.mapBlock;
      StaticMapBlockView mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.nonDataContainer;
      LinearLayout nonDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonDataContainer == null) {
        break missingId;
      }

      id = R.id.obecjtDocsCharacteristics;
      TableTextView obecjtDocsCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (obecjtDocsCharacteristics == null) {
        break missingId;
      }

      id = R.id.obecjtDocsCharacteristicsContainer;
      LinearLayout obecjtDocsCharacteristicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (obecjtDocsCharacteristicsContainer == null) {
        break missingId;
      }

      id = R.id.objectAddress;
      ProximaTextView objectAddress = ViewBindings.findChildViewById(rootView, id);
      if (objectAddress == null) {
        break missingId;
      }

      id = R.id.objectCharacteristics;
      TableTextView objectCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (objectCharacteristics == null) {
        break missingId;
      }

      id = R.id.objectCommonCharacteristics;
      CellViewV2 objectCommonCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (objectCommonCharacteristics == null) {
        break missingId;
      }

      id = R.id.objectDepositInfo;
      CellViewV2 objectDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (objectDepositInfo == null) {
        break missingId;
      }

      id = R.id.objectDescription;
      MoreTextView objectDescription = ViewBindings.findChildViewById(rootView, id);
      if (objectDescription == null) {
        break missingId;
      }

      id = R.id.objectDescriptionDivider;
      DividerView objectDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (objectDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.objectKeysRecycler;
      RecyclerView objectKeysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (objectKeysRecycler == null) {
        break missingId;
      }

      id = R.id.objectMainParams;
      SegmentedInfoCardView objectMainParams = ViewBindings.findChildViewById(rootView, id);
      if (objectMainParams == null) {
        break missingId;
      }

      id = R.id.objectMarketPriceAndLiquidity;
      LinearLayout objectMarketPriceAndLiquidity = ViewBindings.findChildViewById(rootView, id);
      if (objectMarketPriceAndLiquidity == null) {
        break missingId;
      }

      id = R.id.objectMarketPriceAndLiquidityDivider;
      DividerView objectMarketPriceAndLiquidityDivider = ViewBindings.findChildViewById(rootView, id);
      if (objectMarketPriceAndLiquidityDivider == null) {
        break missingId;
      }

      id = R.id.objectMetroStations;
      MetroStationsList objectMetroStations = ViewBindings.findChildViewById(rootView, id);
      if (objectMetroStations == null) {
        break missingId;
      }

      id = R.id.objectPriceBar;
      PriceBarView objectPriceBar = ViewBindings.findChildViewById(rootView, id);
      if (objectPriceBar == null) {
        break missingId;
      }

      id = R.id.objectSection;
      CellViewV2 objectSection = ViewBindings.findChildViewById(rootView, id);
      if (objectSection == null) {
        break missingId;
      }

      // objectSection and objectSections are separate lookups of different types, CellViewV2 and
      // ObjectButtonContainerView; either id missing fails the whole bind.
      id = R.id.objectSections;
      ObjectButtonContainerView objectSections = ViewBindings.findChildViewById(rootView, id);
      if (objectSections == null) {
        break missingId;
      }

      id = R.id.objectSpecialist;
      CardPeopleView objectSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (objectSpecialist == null) {
        break missingId;
      }

      id = R.id.objectStoriesButton;
      ButtonView objectStoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesButton == null) {
        break missingId;
      }

      id = R.id.objectStoriesContainer;
      LinearLayout objectStoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesContainer == null) {
        break missingId;
      }

      // This second LoaderView lookup is independent of the earlier loader one; both ids must be
      // present for bind to succeed.
      id = R.id.objectStoriesLoader;
      LoaderView objectStoriesLoader = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesLoader == null) {
        break missingId;
      }

      id = R.id.objectStoriesPlaceholder;
      PlaceholderView objectStoriesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesPlaceholder == null) {
        break missingId;
      }

      id = R.id.objectStoriesRecycler;
      RecyclerView objectStoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesRecycler == null) {
        break missingId;
      }

      id = R.id.objectStoriesTitle;
      CellViewV2 objectStoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesTitle == null) {
        break missingId;
      }

      id = R.id.objectSuspendInfo;
      CellViewV2 objectSuspendInfo = ViewBindings.findChildViewById(rootView, id);
      if (objectSuspendInfo == null) {
        break missingId;
      }

      id = R.id.objectTags;
      CellViewV2 objectTags = ViewBindings.findChildViewById(rootView, id);
      if (objectTags == null) {
        break missingId;
      }

      id = R.id.photosAppbarLayout;
      CardObjectAppBarLayout photosAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosAppbarLayout == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.realtorNoteView;
      TitledReadMoreTextView realtorNoteView = ViewBindings.findChildViewById(rootView, id);
      if (realtorNoteView == null) {
        break missingId;
      }

      // scrollContainer is looked up like any other child, so it must be a descendant of the root
      // rather than the root itself.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.selfNoteView;
      TitledReadMoreTextView selfNoteView = ViewBindings.findChildViewById(rootView, id);
      if (selfNoteView == null) {
        break missingId;
      }

      id = R.id.showOnMapButton;
      ButtonView showOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapButton == null) {
        break missingId;
      }

      // Last check; getting past it means every lookup by id returned a non-null view.
      id = R.id.stubTopBar;
      TopBarView stubTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stubTopBar == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter and passes the
      // estateCoordinatorContainer local, which is the same object; the arguments follow the
      // constructor's order one for one.
      return new FragmentEstateOldBinding((CoordinatorLayout) rootView, alert, analyticsView,
          estateCoordinatorContainer, loader, mainContainer, mapBlock, nonDataContainer,
          obecjtDocsCharacteristics, obecjtDocsCharacteristicsContainer, objectAddress,
          objectCharacteristics, objectCommonCharacteristics, objectDepositInfo,
          objectDescription, objectDescriptionDivider, objectKeysRecycler, objectMainParams,
          objectMarketPriceAndLiquidity, objectMarketPriceAndLiquidityDivider, objectMetroStations,
          objectPriceBar, objectSection, objectSections, objectSpecialist, objectStoriesButton,
          objectStoriesContainer, objectStoriesLoader, objectStoriesPlaceholder,
          objectStoriesRecycler, objectStoriesTitle, objectSuspendInfo, objectTags,
          photosAppbarLayout, placeholderView, realtorNoteView, scrollContainer, selfNoteView,
          showOnMapButton, stubTopBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form for a readable message, for example "com.mirarel:id/stubTopBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a layout lacking a required child have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
