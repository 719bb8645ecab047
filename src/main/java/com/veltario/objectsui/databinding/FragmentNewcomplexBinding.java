/*
 * Gives typed, direct access to the views of one inflated layout, so callers do not repeat id
 * lookups. The static bind method takes the already inflated root and finds each required child by
 * its resource id, in a fixed order. It passes all of them to the private constructor, which only
 * stores them. Binding is all or nothing: if any one id is absent, no object is built and the
 * exception names that id. Once bind returns, the field references are final and keep pointing at
 * the views that were found at bind time.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.objectsui.views.metro.MetroStationsList;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.action.CardActionView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.rating.CardRatingView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.interactivegp.InteractiveGpView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.pricebar.PriceBarView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to one
 * root view and to the children found under it.
 */
public final class FragmentNewcomplexBinding {
  /**
   * Holds the same object bind was given, cast to CoordinatorLayout. It is kept private, unlike
   * the child fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor, from the view bind found
   * for the matching id. A field is never null on an instance that exists, since bind refuses to
   * build one otherwise.
   */
  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CellViewV2 builderInfo;

  @NonNull
  public final ButtonView buttonMaps;

  @NonNull
  public final FrameLayout buttonReviewContainer;

  @NonNull
  public final CellViewV2 complianceDocuments;

  /**
   * Not found by id. bind sets this field to the root itself, so it and rootView always refer to
   * the same CoordinatorLayout object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ButtonView createReview;

  @NonNull
  public final MoreTextView descriptionBlock;

  @NonNull
  public final CardMoreTextView escrow;

  /**
   * Only the reference is stored. Nothing in this binding sets an adapter, a layout manager or any
   * other state on this or any view.
   */
  @NonNull
  public final RecyclerView features;

  @NonNull
  public final FrameLayout featuresContainer;

  @NonNull
  public final CellViewV2 featuresHeader;

  @NonNull
  public final LoaderView featuresLoader;

  @NonNull
  public final PlaceholderView featuresPlaceholder;

  @NonNull
  public final CellViewV2 federalLaw;

  @NonNull
  public final CardRatingView feedback;

  @NonNull
  public final CellViewV2 flatsCounter;

  @NonNull
  public final LinearLayout flatsList;

  @NonNull
  public final CardActionView getConsultation;

  @NonNull
  public final CellViewV2 gpCharacteristics;

  @NonNull
  public final LinearLayout gpCharacteristicsList;

  @NonNull
  public final InteractiveGpView interactiveMap;

  @NonNull
  public final LinearLayout listReviews;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final MetroStationsList metroStations;

  @NonNull
  public final ProximaTextView newComplexAddress;

  @NonNull
  public final CellViewV2 newComplexName;

  @NonNull
  public final LinearLayout nonDataContainer;

  @NonNull
  public final CardActionView note;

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
  public final CardObjectAppBarLayout photosAppBarLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final PriceBarView priceBar;

  @NonNull
  public final CellViewV2 projectDeclaration;

  @NonNull
  public final CellViewV2 promotionsAndInstallments;

  @NonNull
  public final FrameLayout schemeImageContainer;

  @NonNull
  public final LoaderView schemeLoader;

  @NonNull
  public final PlaceholderView schemePlaceholder;

  /**
   * Found by its own id under the root, like every other field. It is not reached through its
   * parent view.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SelectObjectsView selectFlatsView;

  @NonNull
  public final LinearLayout specialistBlock;

  @NonNull
  public final LinearLayout specialistsList;

  /**
   * Looked up last in bind, so a missing topBar is reported only when every earlier view is
   * present.
   */
  @NonNull
  public final TopBarView topBar;

  /**
   * Only stores its arguments and performs no checks of its own, relying on bind having rejected
   * nulls. Argument order must match the call in bind exactly. Ten parameters are CellViewV2 and
   * eight are LinearLayout, so a swap between two of them would still compile but would silently
   * bind the wrong view.
   */
  private FragmentNewcomplexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout banner, @NonNull Space bottomSpace, @NonNull CellViewV2 builderInfo,
      @NonNull ButtonView buttonMaps, @NonNull FrameLayout buttonReviewContainer,
      @NonNull CellViewV2 complianceDocuments, @NonNull CoordinatorLayout coordinator,
      @NonNull ButtonView createReview, @NonNull MoreTextView descriptionBlock,
      @NonNull CardMoreTextView escrow, @NonNull RecyclerView features,
      @NonNull FrameLayout featuresContainer, @NonNull CellViewV2 featuresHeader,
      @NonNull LoaderView featuresLoader, @NonNull PlaceholderView featuresPlaceholder,
      @NonNull CellViewV2 federalLaw, @NonNull CardRatingView feedback,
      @NonNull CellViewV2 flatsCounter, @NonNull LinearLayout flatsList,
      @NonNull CardActionView getConsultation, @NonNull CellViewV2 gpCharacteristics,
      @NonNull LinearLayout gpCharacteristicsList, @NonNull InteractiveGpView interactiveMap,
      @NonNull LinearLayout listReviews, @NonNull LoaderView loader,
      @NonNull StaticMapBlockView mapBlock, @NonNull MetroStationsList metroStations,
      @NonNull ProximaTextView newComplexAddress, @NonNull CellViewV2 newComplexName,
      @NonNull LinearLayout nonDataContainer, @NonNull CardActionView note,
      @NonNull ButtonView objectStoriesButton, @NonNull LinearLayout objectStoriesContainer,
      @NonNull LoaderView objectStoriesLoader, @NonNull PlaceholderView objectStoriesPlaceholder,
      @NonNull RecyclerView objectStoriesRecycler, @NonNull CellViewV2 objectStoriesTitle,
      @NonNull CardObjectAppBarLayout photosAppBarLayout, @NonNull PlaceholderView placeholder,
      @NonNull PriceBarView priceBar, @NonNull CellViewV2 projectDeclaration,
      @NonNull CellViewV2 promotionsAndInstallments, @NonNull FrameLayout schemeImageContainer,
      @NonNull LoaderView schemeLoader, @NonNull PlaceholderView schemePlaceholder,
      @NonNull NestedScrollView scroll, @NonNull SelectObjectsView selectFlatsView,
      @NonNull LinearLayout specialistBlock, @NonNull LinearLayout specialistsList,
      @NonNull TopBarView topBar) {
    // The assignments follow the parameter list one to one. Adding a view therefore needs four
    // matching edits: a field, a parameter, an assignment here and an argument in bind's
    // constructor call.
    this.rootView = rootView;
    this.banner = banner;
    this.bottomSpace = bottomSpace;
    this.builderInfo = builderInfo;
    this.buttonMaps = buttonMaps;
    this.buttonReviewContainer = buttonReviewContainer;
    this.complianceDocuments = complianceDocuments;
    this.coordinator = coordinator;
    this.createReview = createReview;
    this.descriptionBlock = descriptionBlock;
    this.escrow = escrow;
    this.features = features;
    this.featuresContainer = featuresContainer;
    this.featuresHeader = featuresHeader;
    this.featuresLoader = featuresLoader;
    this.featuresPlaceholder = featuresPlaceholder;
    this.federalLaw = federalLaw;
    this.feedback = feedback;
    this.flatsCounter = flatsCounter;
    this.flatsList = flatsList;
    this.getConsultation = getConsultation;
    this.gpCharacteristics = gpCharacteristics;
    this.gpCharacteristicsList = gpCharacteristicsList;
    this.interactiveMap = interactiveMap;
    this.listReviews = listReviews;
    this.loader = loader;
    this.mapBlock = mapBlock;
    this.metroStations = metroStations;
    this.newComplexAddress = newComplexAddress;
    this.newComplexName = newComplexName;
    this.nonDataContainer = nonDataContainer;
    this.note = note;
    this.objectStoriesButton = objectStoriesButton;
    this.objectStoriesContainer = objectStoriesContainer;
    this.objectStoriesLoader = objectStoriesLoader;
    this.objectStoriesPlaceholder = objectStoriesPlaceholder;
    this.objectStoriesRecycler = objectStoriesRecycler;
    this.objectStoriesTitle = objectStoriesTitle;
    this.photosAppBarLayout = photosAppBarLayout;
    this.placeholder = placeholder;
    this.priceBar = priceBar;
    this.projectDeclaration = projectDeclaration;
    this.promotionsAndInstallments = promotionsAndInstallments;
    this.schemeImageContainer = schemeImageContainer;
    this.schemeLoader = schemeLoader;
    this.schemePlaceholder = schemePlaceholder;
    this.scroll = scroll;
    this.selectFlatsView = selectFlatsView;
    this.specialistBlock = specialistBlock;
    this.specialistsList = specialistsList;
    this.topBar = topBar;
  }

  /**
   * Expects the inflated root of this layout, and that root must be a CoordinatorLayout. If it is
   * not, the cast for coordinator throws ClassCastException, but only after the six lookups before
   * that cast have succeeded.
   */
  @NonNull
  public static FragmentNewcomplexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block. Each failed lookup breaks out of it to the code after it, with id still
    // holding the id that was not found. Reaching the return inside means all 49 lookups returned
    // a view.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed. Assigning
      // it after the lookup would make the error report the previously checked view instead.
      id = R.id.banner;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself, and returns the first match in child order. The result is cast to the declared
      // type on assignment, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Example: if banner is found but bottomSpace is not, the break leaves id equal to
      // R.id.bottomSpace. The thrown message then ends with that resource's full name.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.builderInfo;
      CellViewV2 builderInfo = ViewBindings.findChildViewById(rootView, id);
      if (builderInfo == null) {
        break missingId;
      }

      id = R.id.buttonMaps;
      ButtonView buttonMaps = ViewBindings.findChildViewById(rootView, id);
      if (buttonMaps == null) {
        break missingId;
      }

      id = R.id.buttonReviewContainer;
      FrameLayout buttonReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewContainer == null) {
        break missingId;
      }

      id = R.id.complianceDocuments;
      CellViewV2 complianceDocuments = ViewBindings.findChildViewById(rootView, id);
      if (complianceDocuments == null) {
        break missingId;
      }

      // No lookup happens here. The coordinator field is the root itself, which a child search
      // would not return.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.createReview;
      ButtonView createReview = ViewBindings.findChildViewById(rootView, id);
      if (createReview == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      MoreTextView descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.escrow;
      CardMoreTextView escrow = ViewBindings.findChildViewById(rootView, id);
      if (escrow == null) {
        break missingId;
      }

      id = R.id.features;
      RecyclerView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.featuresContainer;
      FrameLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.featuresHeader;
      CellViewV2 featuresHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuresHeader == null) {
        break missingId;
      }

      id = R.id.featuresLoader;
      LoaderView featuresLoader = ViewBindings.findChildViewById(rootView, id);
      if (featuresLoader == null) {
        break missingId;
      }

      id = R.id.featuresPlaceholder;
      PlaceholderView featuresPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (featuresPlaceholder == null) {
        break missingId;
      }

      id = R.id.federalLaw;
      CellViewV2 federalLaw = ViewBindings.findChildViewById(rootView, id);
      if (federalLaw == null) {
        break missingId;
      }

      // A view of the wrong class under this id fails at the cast even if it exists. For example,
      // a plain View with id feedback throws ClassCastException, not the missing-view error.
      id = R.id.feedback;
      CardRatingView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.flatsCounter;
      CellViewV2 flatsCounter = ViewBindings.findChildViewById(rootView, id);
      if (flatsCounter == null) {
        break missingId;
      }

      id = R.id.flatsList;
      LinearLayout flatsList = ViewBindings.findChildViewById(rootView, id);
      if (flatsList == null) {
        break missingId;
      }

      id = R.id.getConsultation;
      CardActionView getConsultation = ViewBindings.findChildViewById(rootView, id);
      if (getConsultation == null) {
        break missingId;
      }

      id = R.id.gpCharacteristics;
      CellViewV2 gpCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (gpCharacteristics == null) {
        break missingId;
      }

      id = R.id.gpCharacteristicsList;
      LinearLayout gpCharacteristicsList = ViewBindings.findChildViewById(rootView, id);
      if (gpCharacteristicsList == null) {
        break missingId;
      }

      id = R.id.interactiveMap;
      InteractiveGpView interactiveMap = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMap == null) {
        break missingId;
      }

      id = R.id.listReviews;
      LinearLayout listReviews = ViewBindings.findChildViewById(rootView, id);
      if (listReviews == null) {
        break missingId;
      }

      // The loader and placeholder lookups are separate ids from featuresLoader,
      // objectStoriesLoader, schemeLoader and their placeholders. Each must be present on its own
      // for bind to succeed.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mapBlock;
      StaticMapBlockView mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.metroStations;
      MetroStationsList metroStations = ViewBindings.findChildViewById(rootView, id);
      if (metroStations == null) {
        break missingId;
      }

      id = R.id.newComplexAddress;
      ProximaTextView newComplexAddress = ViewBindings.findChildViewById(rootView, id);
      if (newComplexAddress == null) {
        break missingId;
      }

      id = R.id.newComplexName;
      CellViewV2 newComplexName = ViewBindings.findChildViewById(rootView, id);
      if (newComplexName == null) {
        break missingId;
      }

      id = R.id.nonDataContainer;
      LinearLayout nonDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonDataContainer == null) {
        break missingId;
      }

      id = R.id.note;
      CardActionView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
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

      // Like every lookup, this one depends only on the id being somewhere under the root. How
      // deeply the view is nested does not matter.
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

      id = R.id.priceBar;
      PriceBarView priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.projectDeclaration;
      CellViewV2 projectDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (projectDeclaration == null) {
        break missingId;
      }

      id = R.id.promotionsAndInstallments;
      CellViewV2 promotionsAndInstallments = ViewBindings.findChildViewById(rootView, id);
      if (promotionsAndInstallments == null) {
        break missingId;
      }

      id = R.id.schemeImageContainer;
      FrameLayout schemeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (schemeImageContainer == null) {
        break missingId;
      }

      id = R.id.schemeLoader;
      LoaderView schemeLoader = ViewBindings.findChildViewById(rootView, id);
      if (schemeLoader == null) {
        break missingId;
      }

      id = R.id.schemePlaceholder;
      PlaceholderView schemePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (schemePlaceholder == null) {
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

      id = R.id.specialistBlock;
      LinearLayout specialistBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialistBlock == null) {
        break missingId;
      }

      id = R.id.specialistsList;
      LinearLayout specialistsList = ViewBindings.findChildViewById(rootView, id);
      if (specialistsList == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several views are missing. When
      // all of them are present, the order does not change the result.
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the private
      // rootView field, so rootView and coordinator end up as one object.
      return new FragmentNewcomplexBinding((CoordinatorLayout) rootView, banner, bottomSpace,
          builderInfo, buttonMaps, buttonReviewContainer, complianceDocuments, coordinator,
          createReview, descriptionBlock, escrow, features, featuresContainer, featuresHeader,
          featuresLoader, featuresPlaceholder, federalLaw, feedback, flatsCounter, flatsList,
          getConsultation, gpCharacteristics, gpCharacteristicsList, interactiveMap, listReviews,
          loader, mapBlock, metroStations, newComplexAddress, newComplexName, nonDataContainer,
          note, objectStoriesButton, objectStoriesContainer, objectStoriesLoader,
          objectStoriesPlaceholder, objectStoriesRecycler, objectStoriesTitle, photosAppBarLayout,
          placeholder, priceBar, projectDeclaration, promotionsAndInstallments,
          schemeImageContainer, schemeLoader, schemePlaceholder, scroll, selectFlatsView,
          specialistBlock, specialistsList, topBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id were not a known resource, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this same NullPointerException, whatever its position in the
    // lookup order. Only the resource name in the message tells which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
