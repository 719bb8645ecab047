/*
 * Binds a layout with eleven required child views, found by id under a ConstraintLayout root, into
 * one object of public final fields. The static bind method looks the children up one by one,
 * stops at the first one it cannot find and throws with that view's resource name. Otherwise it
 * passes them all to a private constructor. The ids it expects include apply and topbar, so a
 * layout that gives those views other ids cannot be bound by this class.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentAdAuctionOldBinding {
    /**
     * The root view, kept private; only the child views are exposed.
     */
    private final ConstraintLayout rootView;

    public final AlertView alert;

    public final ButtonView apply;

    public final CellViewV2 auctionCancel;

    public final TextFieldView dateEnd;

    public final TextFieldView dateStart;

    public final LoaderView loader;

    public final PlaceholderView placeholder;

    public final ScrollView scroll;

    public final ProximaTextView specifyPromotion;

    public final TextFieldView specifyPromotionField;

    public final TopBarView topbar;

    /**
     * Only bind calls this constructor, after every lookup has returned a non-null view, so no
     * field is ever left null.
     */
    private FragmentAdAuctionOldBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
            @NonNull ButtonView apply, @NonNull CellViewV2 auctionCancel, @NonNull TextFieldView dateEnd,
            @NonNull TextFieldView dateStart, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
            @NonNull ScrollView scroll, @NonNull ProximaTextView specifyPromotion,
            @NonNull TextFieldView specifyPromotionField, @NonNull TopBarView topbar) {
        this.rootView = rootView;
        this.alert = alert;
        this.apply = apply;
        this.auctionCancel = auctionCancel;
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.loader = loader;
        this.placeholder = placeholder;
        this.scroll = scroll;
        this.specifyPromotion = specifyPromotion;
        this.specifyPromotionField = specifyPromotionField;
        this.topbar = topbar;
    }

    /**
     * Each step sets id, looks the view up anywhere below rootView and breaks on null; the check
     * order decides which id the error names when more than one view is absent.
     */
    @NonNull
    public static FragmentAdAuctionOldBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        // Breaking out of this block is the only route to the throw below; a full pass returns
        // from inside it.
        missingId: {
            // Id must be assigned before the lookup, since the code after the block reads it to
            // build the error message.
            id = R.id.alert;
            AlertView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.apply;
            ButtonView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.auctionCancel;
            CellViewV2 auctionCancel = ViewBindings.findChildViewById(rootView, id);
            if (auctionCancel == null) {
                break missingId;
            }

            id = R.id.dateEnd;
            TextFieldView dateEnd = ViewBindings.findChildViewById(rootView, id);
            if (dateEnd == null) {
                break missingId;
            }

            id = R.id.dateStart;
            TextFieldView dateStart = ViewBindings.findChildViewById(rootView, id);
            if (dateStart == null) {
                break missingId;
            }

            id = R.id.loader;
            LoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.specifyPromotion;
            ProximaTextView specifyPromotion = ViewBindings.findChildViewById(rootView, id);
            if (specifyPromotion == null) {
                break missingId;
            }

            id = R.id.specifyPromotionField;
            TextFieldView specifyPromotionField = ViewBindings.findChildViewById(rootView, id);
            if (specifyPromotionField == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; a root of another class
            // fails here even after all eleven children were found.
            return new FragmentAdAuctionOldBinding((ConstraintLayout) rootView, alert, apply, auctionCancel, dateEnd,
                    dateStart, loader, placeholder, scroll, specifyPromotion, specifyPromotionField, topbar);
        }
        // For example, if scroll is the first view not found, id holds R.id.scroll and the message
        // ends with a name of the form package:id/scroll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
