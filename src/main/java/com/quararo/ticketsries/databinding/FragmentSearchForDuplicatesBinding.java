/*
 * Binds seven views to public fields: a NestedScrollView, a RecyclerView, a save button, an alert,
 * a loader, a placeholder and a top bar. Binding happens only through the static bind method,
 * which resolves each view by id in a fixed order. It throws naming the first id it cannot find,
 * and otherwise passes all of them to the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSearchForDuplicatesBinding {
  /**
   * Root held as a ConstraintLayout, the class bind casts the given view to.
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
  public final ButtonView saveButton;

  /**
   * The scroll view and the recycler are separate fields checked on their own, so both ids must be
   * present for binding to succeed.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TopBarView topBar;

  private FragmentSearchForDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveButton,
      @NonNull NestedScrollView scroll, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.scroll = scroll;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSearchForDuplicatesBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, leaving id set to that lookup's id.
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

      // Checked after recycler: when both recycler and saveButton are absent, the message names
      // recycler.
      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only with all seven views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSearchForDuplicatesBinding((ConstraintLayout) rootView, alert, loader,
          placeholder, recycler, saveButton, scroll, topBar);
    }
    // Resolves the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
