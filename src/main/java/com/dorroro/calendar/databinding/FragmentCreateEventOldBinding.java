/*
 * Collects four required child views under an inflated layout root into final fields: alert,
 * createBtn, recycler and topBar, searched in that order. Each lookup runs only when the previous
 * one succeeded, so the first absent view ends the search and leads to NullPointerException; when
 * all are found, bind narrows the root to ConstraintLayout and returns a new instance.
 */
package com.dorroro.calendar.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so its fields are never
 * null.
 */
public final class FragmentCreateEventOldBinding {
    public final AlertView alert;
    public final ButtonView createBtn;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final TopBarView topBar;

    private FragmentCreateEventOldBinding(ConstraintLayout rootView, AlertView alert, ButtonView createBtn, RecyclerView recycler, TopBarView topBar) {
        this.rootView = rootView;
        this.alert = alert;
        this.createBtn = createBtn;
        this.recycler = recycler;
        this.topBar = topBar;
    }

    public static FragmentCreateEventOldBinding bind(View rootView) {
        int id = R.id.alert;
        AlertView alert = ViewBindings.findChildViewById(rootView, id);
        if (alert != null) {
            id = R.id.createBtn;
            // A createBtn of a class other than ButtonView throws ClassCastException on this
            // assignment, before the null check runs.
            ButtonView createBtn = ViewBindings.findChildViewById(rootView, id);
            if (createBtn != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = R.id.topBar;
                    TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
                    if (topBar != null) {
                        // The root is cast without a check, so a root of another type throws
                        // ClassCastException here.
                        return new FragmentCreateEventOldBinding((ConstraintLayout) rootView, alert, createBtn, recycler, topBar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
