/*
 * Gathers six required child views of an inflated layout root into typed final fields. bind checks
 * alert, content, google_sync, loader, placeholder and topBar in that order, nesting each lookup
 * under the one before, and builds an instance only when all are present. The root is narrowed to
 * LinearLayout, and a missing view ends in NullPointerException rather than a partly filled
 * object.
 */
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
 * Instances come only from bind, so each public field holds a view that was found.
 */
public final class FragmentCalendarSettingsBinding {
    public final AlertView alert;
    public final LinearLayout content;
    public final CellViewV2 googleSync;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    /**
     * The same object that bind received, stored as LinearLayout; content is a separate
     * LinearLayout found by its own ID.
     */
    private final LinearLayout rootView;
    public final TopBarView topBar;

    private FragmentCalendarSettingsBinding(LinearLayout rootView, AlertView alert, LinearLayout content, CellViewV2 googleSync, LoaderView loader, PlaceholderView placeholder, TopBarView topBar) {
        this.rootView = rootView;
        this.alert = alert;
        this.content = content;
        this.googleSync = googleSync;
        this.loader = loader;
        this.placeholder = placeholder;
        this.topBar = topBar;
    }

    public static FragmentCalendarSettingsBinding bind(View rootView) {
        // id tracks the latest lookup so the error names the view that was not found.
        int id = R.id.alert;
        AlertView alert = ViewBindings.findChildViewById(rootView, id);
        if (alert != null) {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The layout ID uses an underscore while the field is named googleSync; renaming
                // either side means changing this lookup.
                id = R.id.google_sync;
                CellViewV2 googleSync = ViewBindings.findChildViewById(rootView, id);
                if (googleSync != null) {
                    id = R.id.loader;
                    LoaderView loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.placeholder;
                        PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
                        if (placeholder != null) {
                            id = R.id.topBar;
                            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
                            if (topBar != null) {
                                // The cast throws ClassCastException if the root view is not a
                                // LinearLayout, even when all six children exist.
                                return new FragmentCalendarSettingsBinding((LinearLayout) rootView, alert, content, googleSync, loader, placeholder, topBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
