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
 * Views of the edit-event screen. Unlike create-event, it also needs loader and placeholder, and
 * its button is saveBtn.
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
     * Private, so instances exist only after bind has null-checked all six views.
     */
    private FragmentEditEventBinding(ConstraintLayout constraintLayout, AlertView alertView, LoaderView loaderView, PlaceholderView placeholderView, RecyclerView recyclerView, ButtonView buttonView, TopBarView topBarView) {
        this.rootView = constraintLayout;
        this.alert = alertView;
        this.loader = loaderView;
        this.placeholder = placeholderView;
        this.recycler = recyclerView;
        this.saveBtn = buttonView;
        this.topBar = topBarView;
    }

    /**
     * Checks the views in the order alert, loader, placeholder, recycler, saveBtn, topBar, and
     * returns at the first missing one. The root is cast to ConstraintLayout, so another root type
     * throws ClassCastException.
     */
    public static FragmentEditEventBinding bind(View view) {
        View rootView2 = view;
        // i is reassigned before each lookup so the exception reports exactly the view that was
        // absent.
        int i = R.id.alert;
        AlertView alert2 = (AlertView) ViewBindings.findChildViewById(rootView2, i);
        if (alert2 != null) {
            i = R.id.loader;
            LoaderView loader2 = (LoaderView) ViewBindings.findChildViewById(rootView2, i);
            if (loader2 != null) {
                i = R.id.placeholder;
                PlaceholderView placeholder2 = (PlaceholderView) ViewBindings.findChildViewById(rootView2, i);
                if (placeholder2 != null) {
                    i = R.id.recycler;
                    RecyclerView recycler2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
                    if (recycler2 != null) {
                        i = R.id.saveBtn;
                        // A saveBtn of another view type fails on this cast rather than on the
                        // null check.
                        ButtonView saveBtn2 = (ButtonView) ViewBindings.findChildViewById(rootView2, i);
                        if (saveBtn2 != null) {
                            i = R.id.topBar;
                            TopBarView topBar2 = (TopBarView) ViewBindings.findChildViewById(rootView2, i);
                            if (topBar2 != null) {
                                return new FragmentEditEventBinding((ConstraintLayout) rootView2, alert2, loader2, placeholder2, recycler2, saveBtn2, topBar2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, a layout without saveBtn fails with
        // saveBtn's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
