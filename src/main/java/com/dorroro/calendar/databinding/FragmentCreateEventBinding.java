/*
 * Holds typed references to four required child views of an inflated ConstraintLayout root. bind
 * looks up alert, createBtn, recycler and topBar in turn, each only after the one before was
 * found, then casts the root and passes everything to the private constructor; any absent view
 * ends in NullPointerException.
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
 * Created only by bind, so no field of a returned instance is null.
 */
public final class FragmentCreateEventBinding {
    public final AlertView alert;
    public final ButtonView createBtn;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    public final TopBarView topBar;

    private FragmentCreateEventBinding(ConstraintLayout rootView, AlertView alert, ButtonView createBtn, RecyclerView recycler, TopBarView topBar) {
        this.rootView = rootView;
        this.alert = alert;
        this.createBtn = createBtn;
        this.recycler = recycler;
        this.topBar = topBar;
    }

    public static FragmentCreateEventBinding bind(View rootView) {
        int id = R.id.alert;
        // A view with this ID but of another class throws ClassCastException here, since the
        // result is assigned to AlertView.
        AlertView alert = ViewBindings.findChildViewById(rootView, id);
        if (alert != null) {
            id = R.id.createBtn;
            ButtonView createBtn = ViewBindings.findChildViewById(rootView, id);
            if (createBtn != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = R.id.topBar;
                    TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
                    if (topBar != null) {
                        // Casting the root throws ClassCastException if it is not a
                        // ConstraintLayout.
                        return new FragmentCreateEventBinding((ConstraintLayout) rootView, alert, createBtn, recycler, topBar);
                    }
                }
            }
        }
        // id holds the ID of the failed lookup, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
