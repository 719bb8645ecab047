/*
 * Binds one inflated layout to typed references. The static bind method takes the layout's root,
 * looks up fourteen child views by resource id, and passes them with the root to a private
 * constructor that keeps them in final fields. Callers then read the public fields instead of
 * searching the view tree again. Every child is required, so bind either returns a fully filled
 * object or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.indicators.counter.CounterView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.OtherDescView;
import com.veltario.uikit.table.text.TableTextItemView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentAdAuctionBinding {
    /**
     * The root as passed to bind, already cast; it is private, so outside code reaches the
     * children only through the public fields below.
     */
    private final ConstraintLayout rootView;

    public final AlertView alert;

    public final ButtonView applyBtn;

    public final CellViewV2 auctionCancel;

    public final CounterView betCounter;

    public final OtherDescView betDescription;

    public final LinearLayout content;

    public final TextFieldView dateEnd;

    public final TextFieldView dateStart;

    public final ButtonIconView decreaseBetBtn;

    public final ButtonIconView increaseBetBtn;

    public final LoaderView loader;

    public final PlaceholderView placeholder;

    public final TopBarView topBar;

    public final TableTextItemView totalCost;

    /**
     * Private, so bind is the only way shown to build an instance; it stores each argument as
     * given and checks nothing, relying on bind to have rejected nulls.
     */
    private FragmentAdAuctionBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
            @NonNull ButtonView applyBtn, @NonNull CellViewV2 auctionCancel, @NonNull CounterView betCounter,
            @NonNull OtherDescView betDescription, @NonNull LinearLayout content, @NonNull TextFieldView dateEnd,
            @NonNull TextFieldView dateStart, @NonNull ButtonIconView decreaseBetBtn,
            @NonNull ButtonIconView increaseBetBtn, @NonNull LoaderView loader,
            @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar, @NonNull TableTextItemView totalCost) {
        this.rootView = rootView;
        this.alert = alert;
        this.applyBtn = applyBtn;
        this.auctionCancel = auctionCancel;
        this.betCounter = betCounter;
        this.betDescription = betDescription;
        this.content = content;
        this.dateEnd = dateEnd;
        this.dateStart = dateStart;
        this.decreaseBetBtn = decreaseBetBtn;
        this.increaseBetBtn = increaseBetBtn;
        this.loader = loader;
        this.placeholder = placeholder;
        this.topBar = topBar;
        this.totalCost = totalCost;
    }

    /**
     * Runs the lookups in a fixed order and stops at the first miss, so when several views are
     * absent only the earliest in this order is reported.
     */
    @NonNull
    public static FragmentAdAuctionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        // The labeled block is an early exit: a failed lookup breaks out of it and skips the
        // return, while success returns from inside it; the String declared after it may share the
        // label's name because labels and variables are separate namespaces.
        missingId: {
            // Id is set before every lookup so that after a break it still names the missing view;
            // findChildViewById searches below rootView and returns null when nothing has that id,
            // while a match of another class fails on the implicit cast.
            id = R.id.alert;
            AlertView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.applyBtn;
            ButtonView applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) {
                break missingId;
            }

            id = R.id.auctionCancel;
            CellViewV2 auctionCancel = ViewBindings.findChildViewById(rootView, id);
            if (auctionCancel == null) {
                break missingId;
            }

            id = R.id.betCounter;
            CounterView betCounter = ViewBindings.findChildViewById(rootView, id);
            if (betCounter == null) {
                break missingId;
            }

            id = R.id.betDescription;
            OtherDescView betDescription = ViewBindings.findChildViewById(rootView, id);
            if (betDescription == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.decreaseBetBtn;
            ButtonIconView decreaseBetBtn = ViewBindings.findChildViewById(rootView, id);
            if (decreaseBetBtn == null) {
                break missingId;
            }

            id = R.id.increaseBetBtn;
            ButtonIconView increaseBetBtn = ViewBindings.findChildViewById(rootView, id);
            if (increaseBetBtn == null) {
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

            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.totalCost;
            TableTextItemView totalCost = ViewBindings.findChildViewById(rootView, id);
            if (totalCost == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentAdAuctionBinding((ConstraintLayout) rootView, alert, applyBtn, auctionCancel,
                    betCounter, betDescription, content, dateEnd, dateStart, decreaseBetBtn, increaseBetBtn, loader,
                    placeholder, topBar, totalCost);
        }
        // Turns the failing id into its resource name; for example, if applyBtn is missing, id
        // equals R.id.applyBtn here and the name has the form package:id/applyBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
