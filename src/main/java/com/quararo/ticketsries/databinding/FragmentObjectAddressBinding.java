/*
 * Collects typed references to twelve child views of a ConstraintLayout root: text fields, cells,
 * a button, a scroll container, a loader, a placeholder and a top bar. bind resolves them by id
 * one after another and throws on the first that cannot be found. Otherwise it hands them all to
 * the private constructor, so a returned object always has every field set.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentObjectAddressBinding {
  /**
   * The root passed to bind, kept as ConstraintLayout; the cast happens only in the return
   * statement of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextFieldView areaField;

  @NonNull
  public final CellViewV2 city;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 district;

  @NonNull
  public final ButtonView doneButton;

  @NonNull
  public final TextFieldView flatNumberField;

  @NonNull
  public final TextFieldView floorCountField;

  @NonNull
  public final TextFieldView houseNumberField;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 street;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private: instances come only from bind, and each argument is stored as given into a final
   * field.
   */
  private FragmentObjectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView areaField, @NonNull CellViewV2 city, @NonNull ScrollView content,
      @NonNull CellViewV2 district, @NonNull ButtonView doneButton,
      @NonNull TextFieldView flatNumberField, @NonNull TextFieldView floorCountField,
      @NonNull TextFieldView houseNumberField, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 street,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.areaField = areaField;
    this.city = city;
    this.content = content;
    this.district = district;
    this.doneButton = doneButton;
    this.flatNumberField = flatNumberField;
    this.floorCountField = floorCountField;
    this.houseNumberField = houseNumberField;
    this.loader = loader;
    this.placeholder = placeholder;
    this.street = street;
    this.topBar = topBar;
  }

  /**
   * Expects the already inflated root of this layout. Lookups search only below rootView, so
   * passing a child or a different layout's root fails at the first id not present there.
   */
  @NonNull
  public static FragmentObjectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets a single failure path serve all twelve checks. Any break skips the
    // return and falls through to the exception below with id still set.
    missingId: {
      id = R.id.areaField;
      TextFieldView areaField = ViewBindings.findChildViewById(rootView, id);
      if (areaField == null) {
        break missingId;
      }

      id = R.id.city;
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.district;
      CellViewV2 district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      // The resource entry is done_button while the field is doneButton. If this view is missing,
      // the error message shows done_button, not the field name.
      id = R.id.done_button;
      ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flatNumberField;
      TextFieldView flatNumberField = ViewBindings.findChildViewById(rootView, id);
      if (flatNumberField == null) {
        break missingId;
      }

      id = R.id.floorCountField;
      TextFieldView floorCountField = ViewBindings.findChildViewById(rootView, id);
      if (floorCountField == null) {
        break missingId;
      }

      id = R.id.houseNumberField;
      TextFieldView houseNumberField = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberField == null) {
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

      // Reached only if no lookup broke out. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new FragmentObjectAddressBinding((ConstraintLayout) rootView, areaField, city, content,
          district, doneButton, flatNumberField, floorCountField, houseNumberField, loader,
          placeholder, street, topBar);
    }
    // getResourceName maps the int id to a name of the form package:id/entry, which makes the
    // exception readable. An id unknown to these resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
