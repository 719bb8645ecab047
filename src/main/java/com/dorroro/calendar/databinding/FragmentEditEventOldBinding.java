/*
 * Gathers typed references to six child views of a layout whose root is a ConstraintLayout, so
 * callers can reach them as fields instead of looking them up by id. The static bind method finds
 * each one under the given root in a fixed order and either passes all of them to the private
 * constructor or throws naming the first id it could not find. Because of that, no instance ever
 * has a null field.
 */
package com.dorroro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.dorroro.calendar.R;

public final class FragmentEditEventOldBinding {
  /**
   * Holds the view passed to bind, stored only after the cast to ConstraintLayout has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView saveBtn;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so bind is the only way in; the arguments are stored unchecked because bind has
   * already rejected nulls.
   */
  private FragmentEditEventOldBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveBtn, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.saveBtn = saveBtn;
    this.topBar = topBar;
  }

  /**
   * Fails fast on a layout that lacks a required view rather than returning a binding with gaps,
   * so every layout inflated for this class must carry all six ids.
   */
  @NonNull
  public static FragmentEditEventOldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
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

      id = R.id.saveBtn;
      ButtonView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast comes only after all six lookups succeed, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new FragmentEditEventOldBinding((ConstraintLayout) rootView, alert, loader,
          placeholder, recycler, saveBtn, topBar);
    }
    // Reached only by a break, with id still set to the lookup that failed; if loader and topBar
    // are both absent, loader is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
