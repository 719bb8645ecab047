/*
 * Holds typed references to the views of a fragment layout whose root is a LinearLayout. The
 * static bind method looks up nine child views by resource ID under a given root and calls the
 * private constructor only when every one of them is found. Otherwise it throws an exception
 * naming the first ID that was missing. A caller therefore gets either a binding whose public
 * fields are all non-null or an exception, never a partly filled binding.
 */
package com.quararo.mortgageui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.mortgageui.R;

public final class FragmentBaseBankProgramOldBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardMoreTextView bankDescription;

    @NonNull
    public final LinearLayout bankRateOrStatusContainer;

    @NonNull
    public final RecyclerView container;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final LoaderView loader;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final CellViewV2 rate;

    @NonNull
    public final CellViewV2 status;

    @NonNull
    public final TopBarView topBar;

    private FragmentBaseBankProgramOldBinding(@NonNull LinearLayout rootView, @NonNull CardMoreTextView bankDescription, @NonNull LinearLayout bankRateOrStatusContainer, @NonNull RecyclerView container, @NonNull NestedScrollView content, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder, @NonNull CellViewV2 rate, @NonNull CellViewV2 status, @NonNull TopBarView topBar) {
        this.rootView = rootView;
        this.bankDescription = bankDescription;
        this.bankRateOrStatusContainer = bankRateOrStatusContainer;
        this.container = container;
        this.content = content;
        this.loader = loader;
        this.placeholder = placeholder;
        this.rate = rate;
        this.status = status;
        this.topBar = topBar;
    }

    @NonNull
    public static FragmentBaseBankProgramOldBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the error message below needs.
        int id;
        // Each null check breaks out of this block to the throw that follows it, and the block's
        // last statement returns, so control reaches the throw only through a break.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing only the first one
            // in this order is reported, for example bankDescription rather than rate.
            id = R.id.bankDescription;
            CardMoreTextView bankDescription = ViewBindings.findChildViewById(rootView, id);
            if (bankDescription == null) {
                break missingId;
            }

            id = R.id.bankRateOrStatusContainer;
            LinearLayout bankRateOrStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (bankRateOrStatusContainer == null) {
                break missingId;
            }

            id = R.id.container;
            RecyclerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.rate;
            CellViewV2 rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.status;
            CellViewV2 status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, and
            // it runs only after every child lookup has succeeded.
            return new FragmentBaseBankProgramOldBinding((LinearLayout) rootView, bankDescription,
                    bankRateOrStatusContainer, container, content, loader, placeholder, rate, status,
                    topBar);
        }
        // getResourceName turns the int ID back into its full resource name in package:type/entry
        // form, so a missing status view yields a message ending in "id/status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
