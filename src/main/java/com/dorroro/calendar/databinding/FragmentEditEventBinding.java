/*
 * Wraps an inflated ConstraintLayout root and six required child views: alert, loader,
 * placeholder, recycler, saveBtn and topBar. bind looks them up in that order, nesting each lookup
 * inside the null check of the previous one, and constructs an instance only when all six exist;
 * otherwise it throws NullPointerException carrying the resource name of the first missing ID.
 */
package com.dorroro.calendar.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

/**
 * Instances exist only through bind, so every public field refers to a found view.
 */
public final class FragmentEditEventBinding {
    public final AlertView alert;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final ButtonView saveBtn;
    public final TopBarView topBar;

    /**
     * Stores references only; bind has already done every lookup and check.
     */
    private FragmentEditEventBinding(ConstraintLayout rootView, AlertView alert, LoaderView loader, PlaceholderView placeholder, RecyclerView recycler, ButtonView saveBtn, TopBarView topBar) {
        this.rootView = rootView;
        this.alert = alert;
        this.loader = loader;
        this.placeholder = placeholder;
        this.recycler = recycler;
        this.saveBtn = saveBtn;
        this.topBar = topBar;
    }

    public static FragmentEditEventBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception reports exactly the view that was
        // absent.
        int id = R.id.alert;
        AlertView alert = ViewBindings.findChildViewById(rootView, id);
        if (alert != null) {
            id = R.id.loader;
            LoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.placeholder;
                PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = R.id.saveBtn;
                        // A saveBtn of another view type fails on the assignment rather than on the
                        // null check.
                        ButtonView saveBtn = ViewBindings.findChildViewById(rootView, id);
                        if (saveBtn != null) {
                            id = R.id.topBar;
                            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
                            if (topBar != null) {
                                // Narrowing the root throws ClassCastException if it is not a
                                // ConstraintLayout, even after all six lookups succeed.
                                return new FragmentEditEventBinding((ConstraintLayout) rootView, alert, loader, placeholder, recycler, saveBtn, topBar);
                            }
                        }
                    }
                }
            }
        }
        // Example: if alert, loader and placeholder are found but recycler is absent, id equals
        // R.id.recycler here and getResourceName turns it into the readable name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
