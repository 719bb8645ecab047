/*
 * Binds the base map layout's view tree. bind takes an already inflated root, finds each required
 * child by its R.id constant and returns an object holding typed references to them. Each lookup
 * is nested inside the previous null check, and the shared local id always holds the identifier
 * currently being searched. If a child is absent, control drops out of the nesting, and that id is
 * converted to its resource name for a NullPointerException. The root itself is cast to
 * CoordinatorLayout and kept in a private field.
 */
package com.veltario.searchmap.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;
import com.veltario.searchmap.R;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.MapView;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * non-null, because bind constructs the object only after all thirteen child lookups have found a
 * view.
 */
public final class FragmentBaseMapBinding {
    public final AlertView alert;
    public final ConstraintLayout baseMapContainerConstraint;
    public final BottomSheetView bottomSheet;
    public final ButtonIconView btnLocation;
    public final ButtonIconView btnZoomIn;
    public final ButtonIconView btnZoomOut;
    public final TextView emptyCoordinatesStub;
    public final FilterButtonView estateListButton;
    public final MapView map;
    public final BannerView mapInfoBannerView;
    public final TopBarView mapToolbar;
    public final PlaceholderView placeholderView;
    /**
     * This is the root passed to bind, cast rather than looked up. If the root is some other type,
     * bind throws ClassCastException at construction instead of the missing-view error.
     */
    private final CoordinatorLayout rootView;
    /**
     * findChildViewById searches the root's children and their descendants, not the root itself.
     * This field is therefore a nested CoordinatorLayout distinct from rootView, even though both
     * have the same type.
     */
    public final CoordinatorLayout searchMapBottomSliderLayout;

    /**
     * Only stores references and does no null checks of its own; it relies on bind to pass views
     * already verified non-null.
     */
    private FragmentBaseMapBinding(CoordinatorLayout rootView, AlertView alert, ConstraintLayout baseMapContainerConstraint, BottomSheetView bottomSheet, ButtonIconView btnLocation, ButtonIconView btnZoomIn, ButtonIconView btnZoomOut, TextView emptyCoordinatesStub, FilterButtonView estateListButton, MapView map, BannerView mapInfoBannerView, TopBarView mapToolbar, PlaceholderView placeholderView, CoordinatorLayout searchMapBottomSliderLayout) {
        this.rootView = rootView;
        this.alert = alert;
        this.baseMapContainerConstraint = baseMapContainerConstraint;
        this.bottomSheet = bottomSheet;
        this.btnLocation = btnLocation;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.emptyCoordinatesStub = emptyCoordinatesStub;
        this.estateListButton = estateListButton;
        this.map = map;
        this.mapInfoBannerView = mapInfoBannerView;
        this.mapToolbar = mapToolbar;
        this.placeholderView = placeholderView;
        this.searchMapBottomSliderLayout = searchMapBottomSliderLayout;
    }

    /**
     * Each lookup must return a view of the declared class, or its cast throws ClassCastException.
     * Lookups run in alphabetical order of the id names. If both btnZoomOut and placeholderView
     * were absent, the search stops at btnZoomOut, id still holds R.id.btnZoomOut, and the message
     * names that resource only.
     */
    public static FragmentBaseMapBinding bind(View rootView) {
        // id is reassigned before every lookup, so it names the missing view when a null check
        // fails. The failure path after the nesting reads it for this reason.
        int id = R.id.alert;
        AlertView alert = (AlertView) ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards the next lookup, so the first absent view ends the search and
        // later views are never looked up.
        if (alert != null) {
            id = R.id.baseMapContainerConstraint;
            ConstraintLayout baseMapContainerConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseMapContainerConstraint != null) {
                id = R.id.bottomSheet;
                BottomSheetView bottomSheet = (BottomSheetView) ViewBindings.findChildViewById(rootView, id);
                if (bottomSheet != null) {
                    id = R.id.btnLocation;
                    ButtonIconView btnLocation = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                    if (btnLocation != null) {
                        id = R.id.btnZoomIn;
                        ButtonIconView btnZoomIn = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                        if (btnZoomIn != null) {
                            id = R.id.btnZoomOut;
                            ButtonIconView btnZoomOut = (ButtonIconView) ViewBindings.findChildViewById(rootView, id);
                            if (btnZoomOut != null) {
                                id = R.id.emptyCoordinatesStub;
                                TextView emptyCoordinatesStub = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (emptyCoordinatesStub != null) {
                                    id = R.id.estateListButton;
                                    FilterButtonView estateListButton = (FilterButtonView) ViewBindings.findChildViewById(rootView, id);
                                    if (estateListButton != null) {
                                        id = R.id.map;
                                        MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
                                        if (map != null) {
                                            id = R.id.mapInfoBannerView;
                                            BannerView mapInfoBannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
                                            if (mapInfoBannerView != null) {
                                                id = R.id.mapToolbar;
                                                TopBarView mapToolbar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
                                                if (mapToolbar != null) {
                                                    id = R.id.placeholderView;
                                                    PlaceholderView placeholderView = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
                                                    if (placeholderView != null) {
                                                        id = R.id.searchMapBottomSliderLayout;
                                                        CoordinatorLayout searchMapBottomSliderLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (searchMapBottomSliderLayout != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null. This is the one place rootView is cast,
                                                            // so a wrong root type surfaces only after every
                                                            // child was found.
                                                            return new FragmentBaseMapBinding((CoordinatorLayout) rootView, alert, baseMapContainerConstraint, bottomSheet, btnLocation, btnZoomIn, btnZoomOut, emptyCoordinatesStub, estateListButton, map, mapInfoBannerView, mapToolbar, placeholderView, searchMapBottomSliderLayout);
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
        // getResourceName turns the integer into a readable package:type/entry name for the
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind does not catch this exception, so it propagates to whoever called bind, with no
        // partial binding returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
