/*
 * Collects six required child views of an inflated layout root into typed final fields. bind
 * searches for calendarButton, events, loader, placeholder, selectedDate and topBar in that order,
 * nesting each lookup under the success of the one before, and returns a new instance only when
 * all six exist. The root must be a ConstraintLayout, since bind casts it before calling the
 * private constructor; a missing child instead ends in NullPointerException.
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
 * Only bind can create an instance, so every public field of a returned object refers to a view
 * that was found.
 */
public final class FragmentCalendarOldBinding {
    public final DoubleFilterButtonView calendarButton;
    public final RecyclerView events;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    /**
     * The same object that was passed to bind, kept under its narrowed type.
     */
    private final ConstraintLayout rootView;
    public final CellViewV2 selectedDate;
    public final TopBarView topBar;

    private FragmentCalendarOldBinding(ConstraintLayout rootView, DoubleFilterButtonView calendarButton, RecyclerView events, LoaderView loader, PlaceholderView placeholder, CellViewV2 selectedDate, TopBarView topBar) {
        this.rootView = rootView;
        this.calendarButton = calendarButton;
        this.events = events;
        this.loader = loader;
        this.placeholder = placeholder;
        this.selectedDate = selectedDate;
        this.topBar = topBar;
    }

    public static FragmentCalendarOldBinding bind(View rootView) {
        // id is updated before every lookup so the exception message names the first missing view.
        int id = R.id.calendarButton;
        // findChildViewById is generic, so a view with this ID but of another class throws
        // ClassCastException here instead of yielding null.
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
                                // Narrowing the root here fails with ClassCastException if the
                                // layout's root is not a ConstraintLayout.
                                return new FragmentCalendarOldBinding((ConstraintLayout) rootView, calendarButton, events, loader, placeholder, selectedDate, topBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
