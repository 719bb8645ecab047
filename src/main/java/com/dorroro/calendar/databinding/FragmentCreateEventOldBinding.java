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
 * Same view IDs as FragmentCreateEventBinding, bound to the _old create-event layout. Every field
 * is non-null after construction.
 */
public final class FragmentCreateEventOldBinding {
    public final AlertView alert;
    public final ButtonView createBtn;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final TopBarView topBar;

    /**
     * Private, so the only way to get an instance is through bind's checked path.
     */
    private FragmentCreateEventOldBinding(ConstraintLayout constraintLayout, AlertView alertView, ButtonView buttonView, RecyclerView recyclerView, TopBarView topBarView) {
        this.rootView = constraintLayout;
        this.alert = alertView;
        this.createBtn = buttonView;
        this.recycler = recyclerView;
        this.topBar = topBarView;
    }

    /**
     * Stops at the first child not found, in the order alert, createBtn, recycler, topBar. The
     * root must be a ConstraintLayout.
     */
    public static FragmentCreateEventOldBinding bind(View view) {
        View rootView2 = view;
        int i = R.id.alert;
        AlertView alert2 = (AlertView) ViewBindings.findChildViewById(rootView2, i);
        if (alert2 != null) {
            i = R.id.createBtn;
            ButtonView createBtn2 = (ButtonView) ViewBindings.findChildViewById(rootView2, i);
            if (createBtn2 != null) {
                i = R.id.recycler;
                RecyclerView recycler2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
                if (recycler2 != null) {
                    i = R.id.topBar;
                    TopBarView topBar2 = (TopBarView) ViewBindings.findChildViewById(rootView2, i);
                    if (topBar2 != null) {
                        return new FragmentCreateEventOldBinding((ConstraintLayout) rootView2, alert2, createBtn2, recycler2, topBar2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
