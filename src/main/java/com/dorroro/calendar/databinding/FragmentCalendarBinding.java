/*
 * Wraps an already inflated layout root together with six required child views as typed final
 * fields. bind looks each ID up under the given root in a fixed order and places every lookup
 * inside the null check of the one before, so the chain stops at the first absent view. When every
 * view is found, bind narrows the root to ConstraintLayout and hands all references to the private
 * constructor; otherwise it throws NullPointerException naming the missing resource.
 */
package com.dorroro.calendar.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.filter.DoubleFilterButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

/**
 * Built only through bind, as the constructor is private, so a returned instance always has every
 * public field set to a found view.
 */
public final class FragmentCalendarBinding {
    public final DoubleFilterButtonView calendarButton;
    public final RecyclerView events;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    private final ConstraintLayout rootView;
    public final CellViewV2 selectedDate;
    public final TopBarView topBar;

    /**
     * Stores references only; every lookup and null check has already run in bind.
     */
    private FragmentCalendarBinding(ConstraintLayout rootView, DoubleFilterButtonView calendarButton, RecyclerView events, LoaderView loader, PlaceholderView placeholder, CellViewV2 selectedDate, TopBarView topBar) {
        this.rootView = rootView;
        this.calendarButton = calendarButton;
        this.events = events;
        this.loader = loader;
        this.placeholder = placeholder;
        this.selectedDate = selectedDate;
        this.topBar = topBar;
    }

    public static FragmentCalendarBinding bind(View rootView) {
        // id always holds the ID of the latest lookup, so the exception below names the view that
        // was missing.
        int id = R.id.calendarButton;
        // A view with this ID but of another type fails on the assignment, not on the null check.
        DoubleFilterButtonView calendarButton = ViewBindings.findChildViewById(rootView, id);
        if (calendarButton != null) {
            id = R.id.events;
            RecyclerView events = ViewBindings.findChildViewById(rootView, id);
            if (events != null) {
                id = R.id.loader;
                LoaderView loader = ViewBindings.findChildViewById(rootView, id);
                if (loader != null) {
                    id = R.id.placeholder;
                    PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
                    if (placeholder != null) {
                        id = R.id.selectedDate;
                        CellViewV2 selectedDate = ViewBindings.findChildViewById(rootView, id);
                        if (selectedDate != null) {
                            id = R.id.topBar;
                            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
                            if (topBar != null) {
                                // The cast throws ClassCastException when the root is another view
                                // type, even after all six lookups succeed.
                                return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarButton, events, loader, placeholder, selectedDate, topBar);
                            }
                        }
                    }
                }
            }
        }
        // Example: with calendarButton and events found but loader absent, id still equals
        // R.id.loader, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
