/*
 * Binds a layout with five required children under a ConstraintLayout root: done, placeholder,
 * progress, recycler and topbar. The static bind method finds each one by id, throws with the
 * resource name of the first one it cannot find, and otherwise hands all five to a private
 * constructor that keeps them in public final fields.
 */
package com.fenritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentDocumentsSelectorOldBinding {
    private final ConstraintLayout rootView;

    public final ButtonView done;

    public final PlaceholderView placeholder;

    public final LoaderView progress;

    public final RecyclerView recycler;

    public final TopBarView topbar;

    private FragmentDocumentsSelectorOldBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView done,
            @NonNull PlaceholderView placeholder, @NonNull LoaderView progress, @NonNull RecyclerView recycler,
            @NonNull TopBarView topbar) {
        this.rootView = rootView;
        this.done = done;
        this.placeholder = placeholder;
        this.progress = progress;
        this.recycler = recycler;
        this.topbar = topbar;
    }

    /**
     * The only way shown to get an instance; it returns a filled object or throws, never null.
     */
    @NonNull
    public static FragmentDocumentsSelectorOldBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            // Id is reassigned before each lookup so that a break leaves it holding the id that
            // was not found.
            id = R.id.done;
            ButtonView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.progress;
            LoaderView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root of the wrong
            // class fails with ClassCastException rather than the missing-view error.
            return new FragmentDocumentsSelectorOldBinding((ConstraintLayout) rootView, done, placeholder, progress,
                    recycler, topbar);
        }
        // For example, if recycler is absent, id holds R.id.recycler and the message ends with a
        // name of the form package:id/recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
