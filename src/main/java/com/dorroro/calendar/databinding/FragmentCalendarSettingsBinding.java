package com.dorroro.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

/**
 * Views of the calendar settings screen. Here the root is a LinearLayout, and content is a
 * separate LinearLayout child.
 */
public final class FragmentCalendarSettingsBinding {
    public final AlertView alert;
    public final LinearLayout content;
    public final CellViewV2 googleSync;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    private final LinearLayout rootView;
    public final TopBarView topBar;

    /**
     * Private, so instances exist only after bind has null-checked every view.
     */
    private FragmentCalendarSettingsBinding(LinearLayout linearLayout, AlertView alertView, LinearLayout linearLayout2, CellViewV2 cellViewV2, LoaderView loaderView, PlaceholderView placeholderView, TopBarView topBarView) {
        this.rootView = linearLayout;
        this.alert = alertView;
        this.content = linearLayout2;
        this.googleSync = cellViewV2;
        this.loader = loaderView;
        this.placeholder = placeholderView;
        this.topBar = topBarView;
    }

    /**
     * Finds alert, content, google_sync, loader, placeholder and topBar in that order and stops at
     * the first missing one. A root that is not a LinearLayout fails on the cast.
     */
    public static FragmentCalendarSettingsBinding bind(View view) {
        View rootView2 = view;
        // i tracks the latest lookup so the error names the view that was not found.
        int i = R.id.alert;
        AlertView alert2 = (AlertView) ViewBindings.findChildViewById(rootView2, i);
        if (alert2 != null) {
            i = R.id.content;
            LinearLayout content2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
            if (content2 != null) {
                // The google_sync ID is bound to the googleSync field.
                i = R.id.google_sync;
                CellViewV2 googleSync2 = (CellViewV2) ViewBindings.findChildViewById(rootView2, i);
                if (googleSync2 != null) {
                    i = R.id.loader;
                    LoaderView loader2 = (LoaderView) ViewBindings.findChildViewById(rootView2, i);
                    if (loader2 != null) {
                        i = R.id.placeholder;
                        PlaceholderView placeholder2 = (PlaceholderView) ViewBindings.findChildViewById(rootView2, i);
                        if (placeholder2 != null) {
                            i = R.id.topBar;
                            TopBarView topBar2 = (TopBarView) ViewBindings.findChildViewById(rootView2, i);
                            if (topBar2 != null) {
                                return new FragmentCalendarSettingsBinding((LinearLayout) rootView2, alert2, content2, googleSync2, loader2, placeholder2, topBar2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
