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
 * Same view IDs and field types as FragmentCalendarBinding, bound to the _old calendar layout. All
 * fields are non-null after construction.
 */
public final class FragmentCalendarOldBinding {
    public final DoubleFilterButtonView calendarButton;
    public final RecyclerView events;
    public final LoaderView loader;
    public final PlaceholderView placeholder;
    private final ConstraintLayout rootView;
    public final CellViewV2 selectedDate;
    public final TopBarView topBar;

    /**
     * Private, so the only way to get an instance is through bind's checked path.
     */
    private FragmentCalendarOldBinding(ConstraintLayout constraintLayout, DoubleFilterButtonView doubleFilterButtonView, RecyclerView recyclerView, LoaderView loaderView, PlaceholderView placeholderView, CellViewV2 cellViewV2, TopBarView topBarView) {
        this.rootView = constraintLayout;
        this.calendarButton = doubleFilterButtonView;
        this.events = recyclerView;
        this.loader = loaderView;
        this.placeholder = placeholderView;
        this.selectedDate = cellViewV2;
        this.topBar = topBarView;
    }

    /**
     * Checks the six views in order and returns at the first null. The root must be a
     * ConstraintLayout or the cast throws.
     */
    public static FragmentCalendarOldBinding bind(View view) {
        View rootView2 = view;
        // i is updated before every lookup so the exception message names the first missing view.
        int i = R.id.calendarButton;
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
                                return new FragmentCalendarOldBinding((ConstraintLayout) rootView2, calendarButton2, events2, loader2, placeholder2, selectedDate2, topBar2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
