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
 * Typed references to the views in the calendar screen layout, each found once in bind. Every
 * field is non-null after construction.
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
     * Private, so instances come only from bind, which has already null-checked each view.
     */
    private FragmentCalendarBinding(ConstraintLayout constraintLayout, DoubleFilterButtonView doubleFilterButtonView, RecyclerView recyclerView, LoaderView loaderView, PlaceholderView placeholderView, CellViewV2 cellViewV2, TopBarView topBarView) {
        this.rootView = constraintLayout;
        this.calendarButton = doubleFilterButtonView;
        this.events = recyclerView;
        this.loader = loaderView;
        this.placeholder = placeholderView;
        this.selectedDate = cellViewV2;
        this.topBar = topBarView;
    }

    /**
     * Looks up each child by ID in a fixed order and stops at the first missing one. The root is
     * cast to ConstraintLayout, so a layout with another root type throws ClassCastException.
     */
    public static FragmentCalendarBinding bind(View view) {
        View rootView2 = view;
        // i always holds the ID of the latest lookup, so the exception below names the view that
        // was missing.
        int i = R.id.calendarButton;
        // A view with this ID but of another type fails on the cast, not on the null check.
        DoubleFilterButtonView calendarButton2 = (DoubleFilterButtonView) ViewBindings.findChildViewById(rootView2, i);
        if (calendarButton2 != null) {
            i = R.id.events;
            RecyclerView events2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
            if (events2 != null) {
                i = R.id.loader;
                LoaderView loader2 = (LoaderView) ViewBindings.findChildViewById(rootView2, i);
                if (loader2 != null) {
                    i = R.id.placeholder;
                    PlaceholderView placeholder2 = (PlaceholderView) ViewBindings.findChildViewById(rootView2, i);
                    if (placeholder2 != null) {
                        i = R.id.selectedDate;
                        CellViewV2 selectedDate2 = (CellViewV2) ViewBindings.findChildViewById(rootView2, i);
                        if (selectedDate2 != null) {
                            i = R.id.topBar;
                            TopBarView topBar2 = (TopBarView) ViewBindings.findChildViewById(rootView2, i);
                            if (topBar2 != null) {
                                return new FragmentCalendarBinding((ConstraintLayout) rootView2, calendarButton2, events2, loader2, placeholder2, selectedDate2, topBar2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, a layout without topBar fails
        // with topBar's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
