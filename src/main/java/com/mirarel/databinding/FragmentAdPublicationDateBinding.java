/*
 * Binds the views of a ConstraintLayout-rooted screen into twelve public final fields, among them
 * two icon buttons, a text field, a button, a total-cost row and a top bar. bind looks up eleven
 * of them by ID in written order and stops at the first missing one with a NullPointerException.
 * The twelfth, mainContainer, is not searched for at all: it is the root view itself. As a result,
 * rootView and mainContainer always refer to the same object.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.TableTextItemView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentAdPublicationDateBinding {
  /**
   * The root ConstraintLayout; mainContainer holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addBtn and removeBtn are both ButtonIconView, so only their distinct IDs in bind keep them
   * from being swapped.
   */
  @NonNull
  public final ButtonIconView addBtn;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CellViewV2 dates;

  @NonNull
  public final LoaderView loader;

  /**
   * Set from the root itself rather than a child lookup, so it can never trigger the missing-ID
   * error.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextFieldView periodCounter;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonIconView removeBtn;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TableTextItemView totalCost;

  /**
   * Private; bind is the caller, passing the root twice, once as rootView and once as
   * mainContainer.
   */
  private FragmentAdPublicationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonIconView addBtn, @NonNull AlertView alert, @NonNull LinearLayout content,
      @NonNull CellViewV2 dates, @NonNull LoaderView loader,
      @NonNull ConstraintLayout mainContainer, @NonNull TextFieldView periodCounter,
      @NonNull PlaceholderView placeholder, @NonNull ButtonIconView removeBtn,
      @NonNull ButtonView save, @NonNull TopBarView topBar, @NonNull TableTextItemView totalCost) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alert = alert;
    this.content = content;
    this.dates = dates;
    this.loader = loader;
    this.mainContainer = mainContainer;
    this.periodCounter = periodCounter;
    this.placeholder = placeholder;
    this.removeBtn = removeBtn;
    this.save = save;
    this.topBar = topBar;
    this.totalCost = totalCost;
  }

  /**
   * A returned binding has all twelve fields non-null; otherwise the method throws.
   */
  @NonNull
  public static FragmentAdPublicationDateBinding bind(@NonNull View rootView) {
    // Holds the most recently searched ID, which is what the error message reports after a break.
    int id;
    // Any failed lookup breaks here to the throw; reaching the return requires all eleven ID
    // lookups to succeed.
    missingId: {
      id = R.id.addBtn;
      ButtonIconView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dates;
      CellViewV2 dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This cast runs between the loader and periodCounter lookups. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown here, even when later IDs such as save
      // are also missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.periodCounter;
      TextFieldView periodCounter = ViewBindings.findChildViewById(rootView, id);
      if (periodCounter == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ButtonIconView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // Casts the root a second time; it already passed the cast above, so this one cannot fail.
      return new FragmentAdPublicationDateBinding((ConstraintLayout) rootView, addBtn, alert,
          content, dates, loader, mainContainer, periodCounter, placeholder, removeBtn, save,
          topBar, totalCost);
    }
    // For example, a missing periodCounter leaves id equal to R.id.periodCounter, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
