/*
 * Binds a CoordinatorLayout view hierarchy to a holder of typed references, one per child view the
 * screen needs. The static bind method looks up each child by resource ID in a fixed order and
 * stops at the first one it cannot find. If all are found, it hands them to the private
 * constructor, which only stores them. Because every lookup is checked before construction, a
 * returned instance has no null fields, and a caller never gets a partly filled object. A missing
 * view surfaces as a NullPointerException naming the first ID that failed, so the layout and this
 * class must stay in step.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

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
 * Instances cannot change: every field is final and set once in the constructor, and the
 * constructor is private, so bind is the only way to get one. Each field therefore refers to the
 * same view for as long as the instance lives, and holding the instance keeps those views
 * reachable.
 */
public final class FragmentNewcomplexOldBinding {
    /**
     * The view passed to bind, stored after the cast to CoordinatorLayout; it is the same object
     * that coordinator holds.
     */
    private final CoordinatorLayout rootView;

    /**
     * Each public field below is non-null once bind returns, since bind throws before construction
     * if any lookup comes back null. There are 47 of them, matching the constructor parameters
     * that follow rootView.
     */
    public final CellViewV2 actionsDiscounts;

    public final LinearLayout banner;

    public final Space bottomSpace;

    public final CellViewV2 builderInfo;

    public final ButtonView buttonMaps;

    public final FrameLayout buttonReviewContainer;

    public final CellViewV2 complianceDocuments;

    /**
     * Unlike the other fields, this one is not looked up among the children: bind sets it to the
     * root view itself, so coordinator and rootView always point at the same CoordinatorLayout.
     */
    public final CoordinatorLayout coordinator;

    public final ButtonView createReview;

    public final MoreTextView descriptionBlock;

    public final CardMoreTextView escrow;

    public final RecyclerView features;

    public final FrameLayout featuresContainer;

    public final CellViewV2 featuresHeader;

    public final LoaderView featuresLoader;

    public final PlaceholderView featuresPlaceholder;

    public final CellViewV2 federalLaw;

    public final CardRatingView feedback;

    public final CellViewV2 flatsCounter;

    public final LinearLayout flatsList;

    public final CellViewV2 genplan;

    public final CardActionView getConsultation;

    public final InteractiveGpView interactiveMap;

    public final LinearLayout listReviews;

    public final LoaderView loader;

    public final StaticMapBlockView mapBlock;

    public final MetroStationsList metroStations;

    public final ProximaTextView newComplexAddress;

    public final CellViewV2 newComplexName;

    public final LinearLayout nonDataContainer;

    public final CardActionView note;

    public final ButtonView objectStoriesButton;

    public final LinearLayout objectStoriesContainer;

    /**
     * Like features, this RecyclerView is only found here, not configured: no adapter or layout
     * manager is set, so the code that uses the binding has to supply both before the list can
     * show items.
     */
    public final RecyclerView objectStoriesRecycler;

    public final CellViewV2 objectStoriesTitle;

    public final CardObjectAppBarLayout photosAppBarLayout;

    public final PlaceholderView placeholder;

    public final PriceBarView priceBar;

    public final CellViewV2 projectDeclaration;

    public final FrameLayout schemeImageContainer;

    public final LoaderView schemeLoader;

    public final PlaceholderView schemePlaceholder;

    public final NestedScrollView scroll;

    public final SelectObjectsView selectFlatsView;

    public final LinearLayout specialistBlock;

    public final LinearLayout specialistsList;

    public final TopBarView topBar;

    /**
     * Only stores its arguments; it does no checks of its own, so the non-null guarantee rests
     * entirely on bind. The parameter order must match the argument list at the return in bind.
     * Many parameters share a type, ten of them CellViewV2, so a swapped pair would still compile
     * but would attach views to the wrong fields.
     */
    private FragmentNewcomplexOldBinding(CoordinatorLayout rootView,
            CellViewV2 actionsDiscounts, LinearLayout banner, Space bottomSpace, CellViewV2 builderInfo,
            ButtonView buttonMaps, FrameLayout buttonReviewContainer, CellViewV2 complianceDocuments,
            CoordinatorLayout coordinator, ButtonView createReview, MoreTextView descriptionBlock,
            CardMoreTextView escrow, RecyclerView features, FrameLayout featuresContainer,
            CellViewV2 featuresHeader, LoaderView featuresLoader, PlaceholderView featuresPlaceholder,
            CellViewV2 federalLaw, CardRatingView feedback, CellViewV2 flatsCounter, LinearLayout flatsList,
            CellViewV2 genplan, CardActionView getConsultation, InteractiveGpView interactiveMap,
            LinearLayout listReviews, LoaderView loader, StaticMapBlockView mapBlock, MetroStationsList metroStations,
            ProximaTextView newComplexAddress, CellViewV2 newComplexName, LinearLayout nonDataContainer,
            CardActionView note, ButtonView objectStoriesButton, LinearLayout objectStoriesContainer,
            RecyclerView objectStoriesRecycler, CellViewV2 objectStoriesTitle,
            CardObjectAppBarLayout photosAppBarLayout, PlaceholderView placeholder, PriceBarView priceBar,
            CellViewV2 projectDeclaration, FrameLayout schemeImageContainer, LoaderView schemeLoader,
            PlaceholderView schemePlaceholder, NestedScrollView scroll, SelectObjectsView selectFlatsView,
            LinearLayout specialistBlock, LinearLayout specialistsList, TopBarView topBar) {
        // rootView and coordinator receive the same object, because bind passes the cast root for
        // both.
        this.rootView = rootView;
        this.actionsDiscounts = actionsDiscounts;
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
        this.genplan = genplan;
        this.getConsultation = getConsultation;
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
        this.objectStoriesRecycler = objectStoriesRecycler;
        this.objectStoriesTitle = objectStoriesTitle;
        this.photosAppBarLayout = photosAppBarLayout;
        this.placeholder = placeholder;
        this.priceBar = priceBar;
        this.projectDeclaration = projectDeclaration;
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
     * Looks up each required child of rootView and returns a binding only when all are present.
     * rootView must be the CoordinatorLayout at the top of the matching layout. A root of another
     * type fails with ClassCastException, but only after the first seven lookups succeed, since
     * the first cast comes after them. Lookups run in a fixed order and the first null ends the
     * search, so when several views are absent only the earliest in this order is reported.
     */
    public static FragmentNewcomplexOldBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each lookup so that, after
        // a break, it names exactly the view that was not found. Java's definite-assignment rule
        // is met because the block's first statement sets it before any break can run.
        int id;
        // Labeled block used as a single exit for failures. Each null check breaks out to the
        // shared error code below, while full success leaves through the return inside, so the
        // code after the block runs only on failure.
        missingId: {
            id = R.id.actionsDiscounts;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup or no descendant has this ID. Its
            // result is cast to the declared type at this assignment, so a view of a different
            // class under this ID throws ClassCastException here instead of reaching the null
            // check.
            CellViewV2 actionsDiscounts = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks this view, id still equals R.id.actionsDiscounts,
            // control jumps past the block, and the exception message names this ID; none of the
            // later views are looked up.
            if (actionsDiscounts == null) {
                break missingId;
            }

            id = R.id.banner;
            LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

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

            // The root becomes coordinator by direct cast rather than a lookup, so it needs no
            // null check. This is where a root that is not a CoordinatorLayout first fails, and
            // since id is not changed here, that failure is a ClassCastException, not the
            // missing-ID error.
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

            // Each lookup starts again from rootView, so finding a view does not depend on whether
            // it sits inside an earlier one such as a container. The order only decides which
            // missing ID gets reported first.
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

            id = R.id.genplan;
            CellViewV2 genplan = ViewBindings.findChildViewById(rootView, id);
            if (genplan == null) {
                break missingId;
            }

            id = R.id.getConsultation;
            CardActionView getConsultation = ViewBindings.findChildViewById(rootView, id);
            if (getConsultation == null) {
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

            // Last required lookup: if it succeeds, every local above is non-null and the return
            // below runs.
            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Passes the root twice, first as rootView and again through coordinator, which holds
            // the same object. The remaining arguments follow the constructor's parameter order,
            // alphabetical by field name here, and must stay aligned with it.
            return new FragmentNewcomplexOldBinding((CoordinatorLayout) rootView, actionsDiscounts,
                    banner, bottomSpace, builderInfo, buttonMaps, buttonReviewContainer,
                    complianceDocuments, coordinator, createReview, descriptionBlock, escrow,
                    features, featuresContainer, featuresHeader, featuresLoader, featuresPlaceholder,
                    federalLaw, feedback, flatsCounter, flatsList, genplan, getConsultation,
                    interactiveMap, listReviews, loader, mapBlock, metroStations, newComplexAddress,
                    newComplexName, nonDataContainer, note, objectStoriesButton, objectStoriesContainer,
                    objectStoriesRecycler, objectStoriesTitle, photosAppBarLayout, placeholder,
                    priceBar, projectDeclaration, schemeImageContainer, schemeLoader, schemePlaceholder,
                    scroll, selectFlatsView, specialistBlock, specialistsList, topBar);
        }
        // Reached only through a break, with id holding the ID that failed. getResourceName
        // returns the full name in package:type/entry form; for example, the name ends in
        // id/banner when the banner view was missing. It throws Resources.NotFoundException if the
        // ID is not a known resource, and that exception would replace the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind need no try block. The message
        // gives the resource name, which points to the view the layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
