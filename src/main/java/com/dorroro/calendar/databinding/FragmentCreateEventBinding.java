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
 * Views of the create-event screen. All four children and the ConstraintLayout root are required.
 */
public final class FragmentCreateEventBinding {
    public final AlertView alert;
    public final ButtonView createBtn;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final TopBarView topBar;

    /**
     * Private, so instances come only from bind after every view passed its null check.
     */
    private FragmentCreateEventBinding(ConstraintLayout constraintLayout, AlertView alertView, ButtonView buttonView, RecyclerView recyclerView, TopBarView topBarView) {
        this.rootView = constraintLayout;
        this.alert = alertView;
        this.createBtn = buttonView;
        this.recycler = recyclerView;
        this.topBar = topBarView;
    }

    /**
     * Looks up alert, createBtn, recycler and topBar in order and returns at the first null. A
     * root that is not a ConstraintLayout throws on the cast.
     */
    public static FragmentCreateEventBinding bind(View view) {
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
                        return new FragmentCreateEventBinding((ConstraintLayout) rootView2, alert2, createBtn2, recycler2, topBar2);
                    }
                }
            }
        }
        // i holds the ID of the failed lookup, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
