/*
 * View binding for the geolocation map screen. inflate creates fragment_geolocation_map and hands
 * its root to bind. bind checks seven required children in a fixed order and constructs the
 * binding only after all seven are found, casting the root to CoordinatorLayout. The map field
 * uses the MapView class from com.quararo.map.ui imported here.
 */
package com.quararo.chatriesui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.chatriesui.R;
import com.quararo.map.ui.MapView;
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.cards.LoadingCardView;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Holds the views of the geolocation map layout (fragment_geolocation_map), whose root is a
 * CoordinatorLayout. Once bind returns, every field is non-null.
 */
public final class FragmentGeolocationMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LoadingCardView currentLocation;

    @NonNull
    public final BottomSheetView geolocationBottomSheet;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final MapView map;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final ButtonIconView zoomInButton;

    @NonNull
    public final ButtonIconView zoomOutButton;

    /**
     * Reachable only from bind, once every child has been found.
     */
    private FragmentGeolocationMapBinding(@NonNull CoordinatorLayout rootView, @NonNull LoadingCardView currentLocation, @NonNull BottomSheetView geolocationBottomSheet, @NonNull ImageView locationIcon, @NonNull MapView map, @NonNull TopBarView topBar, @NonNull ButtonIconView zoomInButton, @NonNull ButtonIconView zoomOutButton) {
        this.rootView = rootView;
        this.currentLocation = currentLocation;
        this.geolocationBottomSheet = geolocationBottomSheet;
        this.locationIcon = locationIcon;
        this.map = map;
        this.topBar = topBar;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeolocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params,
        // while the returned view stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_geolocation_map, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeolocationMapBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the exception below. id keeps
        // the value from the failing step, so the message names that view.
        missingId: {
            id = R.id.currentLocation;
            // The generic return is cast to the declared type on assignment, so a view with this
            // id but another class throws ClassCastException and not the missing-view exception.
            LoadingCardView currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = R.id.geolocationBottomSheet;
            BottomSheetView geolocationBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (geolocationBottomSheet == null) {
                break missingId;
            }

            id = R.id.locationIcon;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Both zoom buttons are ButtonIconView, so the type check cannot tell them apart; only
            // their ids keep zoom in and zoom out from being swapped.
            id = R.id.zoomInButton;
            ButtonIconView zoomInButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomOutButton;
            ButtonIconView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            // The root is cast without a lookup; a root of another class throws ClassCastException
            // here.
            return new FragmentGeolocationMapBinding((CoordinatorLayout) rootView, currentLocation, geolocationBottomSheet, locationIcon, map, topBar, zoomInButton, zoomOutButton);
        }
        // Converts the int id of the first missing view into its resource name of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
