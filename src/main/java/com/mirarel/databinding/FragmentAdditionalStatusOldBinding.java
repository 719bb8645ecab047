/*
 * Binds a status screen laid out in a ConstraintLayout: an alert, an apply button, a scrolling
 * content area with a description field and its container, a header cell, a loader, a placeholder,
 * a list and a top bar. The static bind resolves all ten views by id before it builds the object.
 * The first lookup that returns null stops the process, and bind throws with that view's resource
 * name. Callers therefore either get a binding with every field set or get an exception, never a
 * partly filled object.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * All ten public fields are final and non-null after bind, so code that uses them does not need
 * its own null checks.
 */
public final class FragmentAdditionalStatusOldBinding {
  /**
   * This holds the argument of bind cast to ConstraintLayout; the cast is made after the lookups.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final ButtonView applyBtn;

  public final NestedScrollView content;

  public final TextFieldView description;

  public final FrameLayout descriptionContainer;

  public final CellViewV2 header;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final TopBarView topBar;

  private FragmentAdditionalStatusOldBinding(ConstraintLayout rootView,
      AlertView alert, ButtonView applyBtn, NestedScrollView content,
      TextFieldView description, FrameLayout descriptionContainer,
      CellViewV2 header, LoaderView loader, PlaceholderView placeholder,
      RecyclerView recycler, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.applyBtn = applyBtn;
    this.content = content;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.header = header;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Lookups run in declaration order from alert to topBar, and each one first writes its id so
   * that the failure path can report it. For example, if the header cell is missing, alert,
   * applyBtn, content, description and descriptionContainer are found, id becomes R.id.header, and
   * the exception names header. Later views are not searched for.
   */
  public static FragmentAdditionalStatusOldBinding bind(View rootView) {
    int id;
    // Any break jumps past the return to the throw, which gives all ten checks one shared failure
    // path.
    missingId: {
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

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.header;
      CellViewV2 header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new FragmentAdditionalStatusOldBinding((ConstraintLayout) rootView, alert, applyBtn,
          content, description, descriptionContainer, header, loader, placeholder, recycler,
          topBar);
    }
    // getResourceName maps the stored id to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
