/*
 * Holds typed references to the root CoordinatorLayout and 42 child views of a screen layout,
 * exposed as final fields so callers skip id lookups. Instances come only from the static bind
 * method. bind looks up each child id in a fixed order under the given root, stops at the first
 * missing one and throws an exception naming it, and otherwise hands all views to the private
 * constructor. The root is held twice, privately as rootView and publicly as
 * estateCoordinatorContainer, and both refer to the same object.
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

public final class FragmentEstateBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; it is stored without an id lookup because
   * it is the root, not a child.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final StatisticGraphView analyticsView;

  /**
   * Same object as rootView: bind assigns the cast root to this field instead of searching for an
   * id, so the two fields never differ and this is the public handle on the root.
   */
  @NonNull
  public final CoordinatorLayout estateCoordinatorContainer;

  /**
   * One of two RecyclerView fields; the other is objectStoriesRecycler. Each comes from its own
   * id, so code setting up a list must use the field that matches the list it means to fill.
   */
  @NonNull
  public final RecyclerView feedbackShowsRecycler;

  @NonNull
  public final CellViewV2 feedbackShowsTitle;

  @NonNull
  public final ProximaTextView keysInSpecialist;

  /**
   * Distinct from objectStoriesLoader: both are LoaderView, but bind looks them up under different
   * ids.
   */
  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final LinearLayout nonDataContainer;

  /**
   * The field and its R.id entry share this spelling, and bind refers to
   * R.id.obecjtDocsCharacteristics directly. Changing the id in the layout therefore means
   * changing that reference too, or the code no longer compiles.
   */
  @NonNull
  public final TableTextView obecjtDocsCharacteristics;

  @NonNull
  public final LinearLayout obecjtDocsCharacteristicsContainer;

  @NonNull
  public final ProximaTextView objectAddress;

  @NonNull
  public final TableTextView objectCharacteristics;

  @NonNull
  public final CellViewV2 objectCommonCharacteristics;

  @NonNull
  public final CellViewV2 objectDepositInfo;

  @NonNull
  public final MoreTextView objectDescription;

  @NonNull
  public final DividerView objectDescriptionDivider;

  @NonNull
  public final LinearLayout objectKeys;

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

  /**
   * Typed as CardObjectAppBarLayout, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final CardObjectAppBarLayout photosAppbarLayout;

  /**
   * One of two PlaceholderView fields, the other being objectStoriesPlaceholder; each is bound
   * from a separate id.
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
  public final LinearLayout specialistShow;

  @NonNull
  public final TopBarView stubTopBar;

  /**
   * Private, so the only instances are those built by bind after every lookup succeeded. It stores
   * its 44 arguments one to one and does no checks of its own.
   */
  private FragmentEstateBinding(@NonNull CoordinatorLayout rootView, @NonNull AlertView alert,
      @NonNull StatisticGraphView analyticsView,
      @NonNull CoordinatorLayout estateCoordinatorContainer,
      @NonNull RecyclerView feedbackShowsRecycler, @NonNull CellViewV2 feedbackShowsTitle,
      @NonNull ProximaTextView keysInSpecialist, @NonNull LoaderView loader,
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
      @NonNull LinearLayout objectKeys,
      @NonNull SegmentedInfoCardView objectMainParams,
      @NonNull LinearLayout objectMarketPriceAndLiquidity,
      @NonNull DividerView objectMarketPriceAndLiquidityDivider,
      @NonNull MetroStationsList objectMetroStations,
      @NonNull PriceBarView objectPriceBar, @NonNull CellViewV2 objectSection,
      @NonNull ObjectButtonContainerView objectSections,
      @NonNull CardPeopleView objectSpecialist, @NonNull ButtonView objectStoriesButton,
      @NonNull LinearLayout objectStoriesContainer, @NonNull LoaderView objectStoriesLoader,
      @NonNull PlaceholderView objectStoriesPlaceholder,
      @NonNull RecyclerView objectStoriesRecycler,
      @NonNull CellViewV2 objectStoriesTitle, @NonNull CellViewV2 objectSuspendInfo,
      @NonNull CellViewV2 objectTags, @NonNull CardObjectAppBarLayout photosAppbarLayout,
      @NonNull PlaceholderView placeholderView,
      @NonNull TitledReadMoreTextView realtorNoteView,
      @NonNull NestedScrollView scrollContainer,
      @NonNull TitledReadMoreTextView selfNoteView, @NonNull ButtonView showOnMapButton,
      @NonNull LinearLayout specialistShow, @NonNull TopBarView stubTopBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.analyticsView = analyticsView;
    this.estateCoordinatorContainer = estateCoordinatorContainer;
    this.feedbackShowsRecycler = feedbackShowsRecycler;
    this.feedbackShowsTitle = feedbackShowsTitle;
    this.keysInSpecialist = keysInSpecialist;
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
    this.objectKeys = objectKeys;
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
    this.specialistShow = specialistShow;
    this.stubTopBar = stubTopBar;
  }

  /**
   * Never returns null. A missing child ends in NullPointerException. A view that has a matching
   * id but a different class fails with ClassCastException at its assignment, because the generic
   * lookup's result is cast to the declared local type there.
   */
  @NonNull
  public static FragmentEstateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each null lookup breaks out with id still holding the failed id, jumping
    // past the return to the throw below. Lookup order decides which id is reported when several
    // are missing. For example, with both loader and stubTopBar absent, id is R.id.loader at the
    // break, and stubTopBar is never tried.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.analyticsView;
      StatisticGraphView analyticsView = ViewBindings.findChildViewById(rootView, id);
      if (analyticsView == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes estateCoordinatorContainer. This cast runs after
      // only two lookups. A root that is not a CoordinatorLayout but does contain alert and
      // analyticsView therefore throws ClassCastException here. If either of those two is missing,
      // the missing-id exception comes first instead.
      CoordinatorLayout estateCoordinatorContainer = (CoordinatorLayout) rootView;

      // From here on the lookups follow field order and keep the same shape: store the id, look it
      // up, break on null. Adding a view means adding a block here, a field, and a constructor
      // parameter and argument in matching positions.
      id = R.id.feedbackShowsRecycler;
      RecyclerView feedbackShowsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackShowsRecycler == null) {
        break missingId;
      }

      id = R.id.feedbackShowsTitle;
      CellViewV2 feedbackShowsTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackShowsTitle == null) {
        break missingId;
      }

      id = R.id.keysInSpecialist;
      ProximaTextView keysInSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (keysInSpecialist == null) {
        break missingId;
      }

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

      id = R.id.objectKeys;
      LinearLayout objectKeys = ViewBindings.findChildViewById(rootView, id);
      if (objectKeys == null) {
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

      // Lookup order follows field order, not how views nest in the layout. It only decides which
      // missing id gets reported first.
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

      id = R.id.specialistShow;
      LinearLayout specialistShow = ViewBindings.findChildViewById(rootView, id);
      if (specialistShow == null) {
        break missingId;
      }

      // Last lookup; once stubTopBar is found, all 42 children are present and control falls
      // through to the return.
      id = R.id.stubTopBar;
      TopBarView stubTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stubTopBar == null) {
        break missingId;
      }

      // The cast of rootView cannot fail here, because the same cast already succeeded when
      // estateCoordinatorContainer was set. Arguments are positional, and many share a type,
      // including seven CellViewV2 and seven LinearLayout. Swapping two of the same type would
      // still compile but put views in the wrong fields, so keep this list in constructor order.
      return new FragmentEstateBinding((CoordinatorLayout) rootView, alert, analyticsView,
          estateCoordinatorContainer, feedbackShowsRecycler, feedbackShowsTitle, keysInSpecialist,
          loader, mainContainer, mapBlock, nonDataContainer, obecjtDocsCharacteristics,
          obecjtDocsCharacteristicsContainer, objectAddress, objectCharacteristics,
          objectCommonCharacteristics, objectDepositInfo, objectDescription,
          objectDescriptionDivider, objectKeys, objectMainParams, objectMarketPriceAndLiquidity,
          objectMarketPriceAndLiquidityDivider, objectMetroStations, objectPriceBar, objectSection,
          objectSections, objectSpecialist, objectStoriesButton, objectStoriesContainer,
          objectStoriesLoader, objectStoriesPlaceholder, objectStoriesRecycler, objectStoriesTitle,
          objectSuspendInfo, objectTags, photosAppbarLayout, placeholderView, realtorNoteView,
          scrollContainer, selfNoteView, showOnMapButton, specialistShow, stubTopBar);
    }
    // Reached only through a break, with id naming the first missing child. getResourceName turns
    // it into package:type/entry form, ending in id/loader in the example above. The local reuses
    // the label's name, which Java allows because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no throws clause; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
