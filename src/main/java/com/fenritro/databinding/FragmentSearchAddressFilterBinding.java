/*
 * Binds a layout whose root is a LinearLayout to fourteen typed child references, most of them
 * CellViewV2 cells, along with a text field, a button, a loader, a scroll container and a top bar.
 * The static bind method searches below the root for each id in a fixed order, exits at the first
 * miss and throws with that id's resource name. When all fourteen are found, a private constructor
 * stores them in public final fields for callers to read.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentSearchAddressFilterBinding {
    /**
     * Stored as a LinearLayout, unlike the ConstraintLayout roots of the other bindings; bind
     * casts to this type.
     */
    private final LinearLayout rootView;

    public final CellViewV2 complex;

    public final ScrollView container;

    public final CellViewV2 direction;

    public final CellViewV2 district;

    public final ButtonView doneButton;

    public final TextFieldView house;

    public final CellViewV2 landmark;

    public final LoaderView loader;

    public final CellViewV2 locality;

    public final CellViewV2 microDistrict;

    public final CellViewV2 office;

    public final CellViewV2 quarter;

    public final CellViewV2 street;

    public final TopBarView topBar;

    /**
     * Stores its arguments unchanged; because it is private, bind's null checks are the only guard
     * against empty fields.
     */
    private FragmentSearchAddressFilterBinding(@NonNull LinearLayout rootView, @NonNull CellViewV2 complex,
            @NonNull ScrollView container, @NonNull CellViewV2 direction, @NonNull CellViewV2 district,
            @NonNull ButtonView doneButton, @NonNull TextFieldView house, @NonNull CellViewV2 landmark,
            @NonNull LoaderView loader, @NonNull CellViewV2 locality, @NonNull CellViewV2 microDistrict,
            @NonNull CellViewV2 office, @NonNull CellViewV2 quarter, @NonNull CellViewV2 street,
            @NonNull TopBarView topBar) {
        this.rootView = rootView;
        this.complex = complex;
        this.container = container;
        this.direction = direction;
        this.district = district;
        this.doneButton = doneButton;
        this.house = house;
        this.landmark = landmark;
        this.loader = loader;
        this.locality = locality;
        this.microDistrict = microDistrict;
        this.office = office;
        this.quarter = quarter;
        this.street = street;
        this.topBar = topBar;
    }

    /**
     * Either returns a binding in which every field is non-null or throws; callers need no null
     * checks on the fields.
     */
    @NonNull
    public static FragmentSearchAddressFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        // Each failed lookup breaks out of this block, so the return inside it runs only when all
        // fourteen lookups succeed.
        missingId: {
            // Setting id before the call lets the error path report this exact view if the lookup
            // returns null.
            id = R.id.complex;
            CellViewV2 complex = ViewBindings.findChildViewById(rootView, id);
            if (complex == null) {
                break missingId;
            }

            // Container is read as a ScrollView here; a view with the container id but a different
            // class fails on the implicit cast instead of returning null.
            id = R.id.container;
            ScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.direction;
            CellViewV2 direction = ViewBindings.findChildViewById(rootView, id);
            if (direction == null) {
                break missingId;
            }

            id = R.id.district;
            CellViewV2 district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            // This lookup uses the id doneButton, the same spelling as the field.
            id = R.id.doneButton;
            ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.house;
            TextFieldView house = ViewBindings.findChildViewById(rootView, id);
            if (house == null) {
                break missingId;
            }

            id = R.id.landmark;
            CellViewV2 landmark = ViewBindings.findChildViewById(rootView, id);
            if (landmark == null) {
                break missingId;
            }

            id = R.id.loader;
            LoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.locality;
            CellViewV2 locality = ViewBindings.findChildViewById(rootView, id);
            if (locality == null) {
                break missingId;
            }

            id = R.id.microDistrict;
            CellViewV2 microDistrict = ViewBindings.findChildViewById(rootView, id);
            if (microDistrict == null) {
                break missingId;
            }

            id = R.id.office;
            CellViewV2 office = ViewBindings.findChildViewById(rootView, id);
            if (office == null) {
                break missingId;
            }

            id = R.id.quarter;
            CellViewV2 quarter = ViewBindings.findChildViewById(rootView, id);
            if (quarter == null) {
                break missingId;
            }

            id = R.id.street;
            CellViewV2 street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            id = R.id.topBar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a LinearLayout fails only after every
            // child has been found.
            return new FragmentSearchAddressFilterBinding((LinearLayout) rootView, complex, container, direction,
                    district, doneButton, house, landmark, loader, locality, microDistrict, office, quarter, street,
                    topBar);
        }
        // For example, if district is missing, id holds R.id.district and the message ends with a
        // name of the form package:id/district.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
