/*
 * Holds typed references to the views of an address entry screen under a LinearLayout root. These
 * are a city cell and a street cell, a container layout, four text fields for building, corpus,
 * letter and number, the house container with its title, two spacers, a done button and a toolbar.
 * The constructor is private, so callers get an instance only from the static bind method. That
 * method resolves all thirteen children by resource id and returns a binding only when every one
 * was found; otherwise it throws, so no public field of a returned binding is null.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentSingleAddressBinding {
  private final LinearLayout rootView;

  public final TextFieldView building;

  public final CellViewV2 city;

  public final LinearLayout container;

  public final TextFieldView corpus;

  public final ButtonView doneButton;

  public final ConstraintLayout houseContainer;

  public final TextView houseContainerTitle;

  public final TextFieldView letter;

  public final TextFieldView number;

  public final Space spaceBetweenColumns;

  public final Space spaceBetweenRows;

  public final CellViewV2 street;

  public final TopBarView toolbar;

  private FragmentSingleAddressBinding(LinearLayout rootView,
      TextFieldView building, CellViewV2 city, LinearLayout container,
      TextFieldView corpus, ButtonView doneButton,
      ConstraintLayout houseContainer, TextView houseContainerTitle,
      TextFieldView letter, TextFieldView number,
      Space spaceBetweenColumns, Space spaceBetweenRows,
      CellViewV2 street, TopBarView toolbar) {
    this.rootView = rootView;
    this.building = building;
    this.city = city;
    this.container = container;
    this.corpus = corpus;
    this.doneButton = doneButton;
    this.houseContainer = houseContainer;
    this.houseContainerTitle = houseContainerTitle;
    this.letter = letter;
    this.number = number;
    this.spaceBetweenColumns = spaceBetweenColumns;
    this.spaceBetweenRows = spaceBetweenRows;
    this.street = street;
    this.toolbar = toolbar;
  }

  /**
   * Lookups run in field order, from building to toolbar, and the first miss ends the labeled
   * block. For example, if building and city are found but container is absent, id still holds
   * R.id.container at the break, and the exception names that resource. Views found before the
   * miss are dropped. The root is cast to LinearLayout only after all lookups succeed, so a root
   * of another type fails with a ClassCastException rather than the missing-view message.
   */
  public static FragmentSingleAddressBinding bind(View rootView) {
    // Each lookup stores its id first, so the error below can name the view that was missing.
    int id;
    missingId: {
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

      // The resource id here is done_button while the field it fills is named doneButton, so
      // renaming either side must keep this pairing in step.
      id = R.id.done_button;
      ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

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

      id = R.id.spaceBetweenColumns;
      Space spaceBetweenColumns = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenColumns == null) {
        break missingId;
      }

      id = R.id.spaceBetweenRows;
      Space spaceBetweenRows = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenRows == null) {
        break missingId;
      }

      id = R.id.street;
      CellViewV2 street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSingleAddressBinding((LinearLayout) rootView, building, city, container,
          corpus, doneButton, houseContainer, houseContainerTitle, letter, number,
          spaceBetweenColumns, spaceBetweenRows, street, toolbar);
    }
    // The label missingId and this local variable share a name without clashing, because Java
    // keeps statement labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
