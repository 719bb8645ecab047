/*
 * Binds the search map layout's view tree into typed, final fields. bind receives an already
 * inflated root and searches its subtree for sixteen required children, one R.id at a time. Each
 * search runs only after the previous one succeeded. The local id carries the identifier of the
 * view being sought, so if the chain breaks it still names the missing view. That name is resolved
 * through the root's Resources and reported in a NullPointerException. Once every child is
 * present, the root is cast to CoordinatorLayout and all references go to the private constructor.
 */
package com.veltario.searchmap.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;
import com.veltario.searchmap.R;
import com.veltario.uikit.CounterButton;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.filter.DoubleFilterButtonView;
import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.MapView;

/**
 * Only bind creates instances, because the constructor is private. A returned binding has all
 * sixteen public view fields set to non-null values, since any missing view ends bind with an
 * exception.
 */
public final class FragmentSearchMapBinding {
    public final AlertView alertView;
    /**
     * This field is filled from R.id.constraint_layout, so searching for "constraintLayout" among
     * the resource names will not find its view.
     */
    public final ConstraintLayout constraintLayout;
    public final ButtonIconView currentLocation;
    public final PlaceholderView disabledMapPlaceholder;
    public final ButtonIconView drawButton;
    public final FilterButtonView estateListButton;
    public final MapView map;
    /**
     * mapFilterButton and oldFilterButton are looked up under separate ids with different types,
     * DoubleFilterButtonView and CounterButton. The layout must contain both, or bind fails.
     */
    public final DoubleFilterButtonView mapFilterButton;
    public final BannerView mapInfoBannerView;
    public final CounterButton oldFilterButton;
    /**
     * Holds the view handed to bind, cast to CoordinatorLayout at construction; it is never
     * searched for by id.
     */
    private final CoordinatorLayout rootView;
    /**
     * This CoordinatorLayout is found among the root's descendants, so it is not the same view as
     * rootView.
     */
    public final CoordinatorLayout searchMapBottomSliderLayout;
    /**
     * searchMapBottomSliderLayout and searchMapBottomSliderView are separate lookups; the first is
     * a CoordinatorLayout and the second a BottomSheetView.
     */
    public final BottomSheetView searchMapBottomSliderView;
    public final SelectObjectsView searchMapSelectObjectsView;
    public final TopBarView topBar;
    public final ButtonIconView zoomInButton;
    public final ButtonIconView zoomOutButton;

    /**
     * Assigns the arguments without checking them, trusting bind to pass only views it has already
     * found non-null. Parameter order must match the argument order in bind's return statement,
     * because several parameters share a type and a swap would still compile.
     */
    private FragmentSearchMapBinding(CoordinatorLayout rootView, AlertView alertView, ConstraintLayout constraintLayout, ButtonIconView currentLocation, PlaceholderView disabledMapPlaceholder, ButtonIconView drawButton, FilterButtonView estateListButton, MapView map, DoubleFilterButtonView mapFilterButton, BannerView mapInfoBannerView, CounterButton oldFilterButton, CoordinatorLayout searchMapBottomSliderLayout, BottomSheetView searchMapBottomSliderView, SelectObjectsView searchMapSelectObjectsView, TopBarView topBar, ButtonIconView zoomInButton, ButtonIconView zoomOutButton) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.constraintLayout = constraintLayout;
        this.currentLocation = currentLocation;
        this.disabledMapPlaceholder = disabledMapPlaceholder;
        this.drawButton = drawButton;
        this.estateListButton = estateListButton;
        this.map = map;
        this.mapFilterButton = mapFilterButton;
        this.mapInfoBannerView = mapInfoBannerView;
        this.oldFilterButton = oldFilterButton;
        this.searchMapBottomSliderLayout = searchMapBottomSliderLayout;
        this.searchMapBottomSliderView = searchMapBottomSliderView;
        this.searchMapSelectObjectsView = searchMapSelectObjectsView;
        this.topBar = topBar;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    /**
     * Each found view is cast to its field's class, so a view of another class under a matching id
     * throws ClassCastException instead of the missing-view exception. Searches go in alphabetical
     * order of the id names. If drawButton and topBar were both absent, the chain stops at
     * drawButton, the fifth search, and only that name is reported.
     */
    public static FragmentSearchMapBinding bind(View rootView) {
        // Starting id here and updating it before each later search keeps it pointing at the view
        // being sought. The error message after the nesting depends on that.
        int id = R.id.alertView;
        AlertView alertView = (AlertView) ViewBindings.findChildViewById(rootView, id);
        if (alertView != null) {
            // The identifier name constraint_layout differs in style from the camelCase field it
            // fills, and it is the name reported if this view is missing.
            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.id.currentLocation;
                ButtonIconView currentLocation = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                if (currentLocation != null) {
                    id = R.id.disabledMapPlaceholder;
                    PlaceholderView disabledMapPlaceholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
                    if (disabledMapPlaceholder != null) {
                        id = R.id.drawButton;
                        ButtonIconView drawButton = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                        if (drawButton != null) {
                            id = R.id.estateListButton;
                            FilterButtonView estateListButton = (FilterButtonView) ViewBindings.findChildViewById(rootView, id);
                            if (estateListButton != null) {
                                id = R.id.map;
                                MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
                                if (map != null) {
                                    id = R.id.mapFilterButton;
                                    DoubleFilterButtonView mapFilterButton = (DoubleFilterButtonView) ViewBindings.findChildViewById(rootView, id);
                                    if (mapFilterButton != null) {
                                        id = R.id.mapInfoBannerView;
                                        BannerView mapInfoBannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
                                        if (mapInfoBannerView != null) {
                                            // CounterButton comes from a different package than
                                            // the filter button views, so the cast depends on the
                                            // layout declaring exactly that class under this id.
                                            id = R.id.oldFilterButton;
                                            CounterButton oldFilterButton = (CounterButton) ViewBindings.findChildViewById(rootView, id);
                                            if (oldFilterButton != null) {
                                                id = R.id.searchMapBottomSliderLayout;
                                                CoordinatorLayout searchMapBottomSliderLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (searchMapBottomSliderLayout != null) {
                                                    id = R.id.searchMapBottomSliderView;
                                                    BottomSheetView searchMapBottomSliderView = (BottomSheetView) ViewBindings.findChildViewById(rootView, id);
                                                    if (searchMapBottomSliderView != null) {
                                                        id = R.id.searchMapSelectObjectsView;
                                                        SelectObjectsView searchMapSelectObjectsView = (SelectObjectsView) ViewBindings.findChildViewById(rootView, id);
                                                        // searchMapSelectObjectsView is the only
                                                        // SelectObjectsView in the binding. It must be
                                                        // present, like every other child, for the chain to
                                                        // continue to topBar.
                                                        if (searchMapSelectObjectsView != null) {
                                                            id = R.id.topBar;
                                                            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
                                                            if (topBar != null) {
                                                                id = R.id.zoomInButton;
                                                                ButtonIconView zoomInButton = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                                                                if (zoomInButton != null) {
                                                                    id = R.id.zoomOutButton;
                                                                    ButtonIconView zoomOutButton = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (zoomOutButton != null) {
                                                                        // Reached only after all sixteen searches succeeded.
                                                                        // rootView is cast here for the first time, so a
                                                                        // root that is not a CoordinatorLayout fails only at
                                                                        // this point.
                                                                        return new FragmentSearchMapBinding((CoordinatorLayout) rootView, alertView, constraintLayout, currentLocation, disabledMapPlaceholder, drawButton, estateListButton, map, mapFilterButton, mapInfoBannerView, oldFilterButton, searchMapBottomSliderLayout, searchMapBottomSliderView, searchMapSelectObjectsView, topBar, zoomInButton, zoomOutButton);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName converts the stored integer to a
        // package:type/entry name and throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // bind does not catch the exception, so it reaches the caller of bind, and no binding
        // object exists for that root.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
