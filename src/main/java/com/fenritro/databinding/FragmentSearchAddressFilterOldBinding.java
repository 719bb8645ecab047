/*
 * Binds a layout with a LinearLayout root to twenty typed child views: address cells, several text
 * fields, the containers and titles that group them, a spacer, a button and a toolbar. The static
 * bind method finds each view by id anywhere below the root, so nested views such as houseNumber
 * are found directly without going through their containers. The first id it cannot find ends the
 * search and is reported in a NullPointerException. If none is missing, all twenty go to a private
 * constructor that stores them in public final fields.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentSearchAddressFilterOldBinding {
    /**
     * The root as given to bind after a cast to LinearLayout; the children are read through the
     * public fields.
     */
    private final LinearLayout rootView;

    public final TextFieldView building;

    public final CellViewV2 city;

    /**
     * Typed as LinearLayout here, so a layout that puts a ScrollView under the container id cannot
     * bind through this class.
     */
    public final LinearLayout container;

    public final TextFieldView corpus;

    public final TextFieldView corpusNumber;

    public final CellViewV2 district;

    public final ButtonView doneButton;

    public final ConstraintLayout houseContainer;

    public final TextView houseContainerTitle;

    public final TextFieldView houseNumber;

    public final LinearLayout houseShortContainer;

    public final TextFieldView landNumber;

    public final FrameLayout landNumberContainer;

    public final TextView landNumberContainerTitle;

    public final TextFieldView letter;

    public final TextFieldView number;

    public final Space shortCorpusSpace;

    public final CellViewV2 street;

    public final TopBarView toolbar;

    public final CellViewV2 tract;

    /**
     * Reached only from bind, which passes the twenty children in the same order as the fields are
     * declared.
     */
    private FragmentSearchAddressFilterOldBinding(@NonNull LinearLayout rootView,
            @NonNull TextFieldView building, @NonNull CellViewV2 city, @NonNull LinearLayout container,
            @NonNull TextFieldView corpus, @NonNull TextFieldView corpusNumber, @NonNull CellViewV2 district,
            @NonNull ButtonView doneButton, @NonNull ConstraintLayout houseContainer,
            @NonNull TextView houseContainerTitle, @NonNull TextFieldView houseNumber,
            @NonNull LinearLayout houseShortContainer, @NonNull TextFieldView landNumber,
            @NonNull FrameLayout landNumberContainer, @NonNull TextView landNumberContainerTitle,
            @NonNull TextFieldView letter, @NonNull TextFieldView number, @NonNull Space shortCorpusSpace,
            @NonNull CellViewV2 street, @NonNull TopBarView toolbar, @NonNull CellViewV2 tract) {
        this.rootView = rootView;
        this.building = building;
        this.city = city;
        this.container = container;
        this.corpus = corpus;
        this.corpusNumber = corpusNumber;
        this.district = district;
        this.doneButton = doneButton;
        this.houseContainer = houseContainer;
        this.houseContainerTitle = houseContainerTitle;
        this.houseNumber = houseNumber;
        this.houseShortContainer = houseShortContainer;
        this.landNumber = landNumber;
        this.landNumberContainer = landNumberContainer;
        this.landNumberContainerTitle = landNumberContainerTitle;
        this.letter = letter;
        this.number = number;
        this.shortCorpusSpace = shortCorpusSpace;
        this.street = street;
        this.toolbar = toolbar;
        this.tract = tract;
    }

    /**
     * Lookups run in a fixed order and the first miss ends the method, so if several views are
     * absent, the error names only the earliest one checked.
     */
    @NonNull
    public static FragmentSearchAddressFilterOldBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the error path; success returns from
        // inside it.
        missingId: {
            // Id is updated before each lookup so that it names whichever view was not found when
            // the block is left.
            id = R.id.building;
            TextFieldView building = ViewBindings.findChildViewById(rootView, id);
            if (building == null) {
                break missingId;
            }

            id = R.id.city;
            CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.corpus;
            TextFieldView corpus = ViewBindings.findChildViewById(rootView, id);
            if (corpus == null) {
                break missingId;
            }

            id = R.id.corpusNumber;
            TextFieldView corpusNumber = ViewBindings.findChildViewById(rootView, id);
            if (corpusNumber == null) {
                break missingId;
            }

            id = R.id.district;
            CellViewV2 district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            // The resource id here is done_button, while the field is doneButton; renaming either
            // side must keep this lookup in step with the layout.
            id = R.id.done_button;
            ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            // Containers and their titles are required just like the fields inside them; a layout
            // that drops houseContainer fails here even though houseNumber is looked up on its
            // own.
            id = R.id.houseContainer;
            ConstraintLayout houseContainer = ViewBindings.findChildViewById(rootView, id);
            if (houseContainer == null) {
                break missingId;
            }

            id = R.id.houseContainerTitle;
            TextView houseContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (houseContainerTitle == null) {
                break missingId;
            }

            id = R.id.houseNumber;
            TextFieldView houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            id = R.id.houseShortContainer;
            LinearLayout houseShortContainer = ViewBindings.findChildViewById(rootView, id);
            if (houseShortContainer == null) {
                break missingId;
            }

            id = R.id.landNumber;
            TextFieldView landNumber = ViewBindings.findChildViewById(rootView, id);
            if (landNumber == null) {
                break missingId;
            }

            id = R.id.landNumberContainer;
            FrameLayout landNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (landNumberContainer == null) {
                break missingId;
            }

            id = R.id.landNumberContainerTitle;
            TextView landNumberContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (landNumberContainerTitle == null) {
                break missingId;
            }

            id = R.id.letter;
            TextFieldView letter = ViewBindings.findChildViewById(rootView, id);
            if (letter == null) {
                break missingId;
            }

            id = R.id.number;
            TextFieldView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            // Even a plain Space is required; without the shortCorpusSpace id, bind throws like it
            // does for any other missing view.
            id = R.id.shortCorpusSpace;
            Space shortCorpusSpace = ViewBindings.findChildViewById(rootView, id);
            if (shortCorpusSpace == null) {
                break missingId;
            }

            id = R.id.street;
            CellViewV2 street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            // The top bar is looked up under the id toolbar, not topBar or topbar.
            id = R.id.toolbar;
            TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tract;
            CellViewV2 tract = ViewBindings.findChildViewById(rootView, id);
            if (tract == null) {
                break missingId;
            }

            // Called only once all twenty lookups have succeeded; the LinearLayout cast can still
            // throw ClassCastException for a root of another class.
            return new FragmentSearchAddressFilterOldBinding((LinearLayout) rootView, building, city, container,
                    corpus, corpusNumber, district, doneButton, houseContainer, houseContainerTitle, houseNumber,
                    houseShortContainer, landNumber, landNumberContainer, landNumberContainerTitle, letter, number,
                    shortCorpusSpace, street, toolbar, tract);
        }
        // For example, if letter is the first view missing, id holds R.id.letter and the message
        // ends with a name of the form package:id/letter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
