/*
 * Holds typed references to six child views under a ConstraintLayout root: an alert, a loader, a
 * placeholder, a RecyclerView, a save button and a top bar. bind finds each by id in that order.
 * It either returns the filled holder through the private constructor or throws for the first view
 * it cannot find.
 */
package com.quararo.ticketsries.databinding;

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
import com.quararo.ticketsries.R;

public final class FragmentOnlineContractClientInfoBinding {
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

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so that only bind, after six successful lookups, can create an instance; the fields
   * are final and never reassigned.
   */
  private FragmentOnlineContractClientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOnlineContractClientInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if alert and loader are found but placeholder is not, the break leaves id at
    // R.id.placeholder, and the recycler, saveButton and topBar lookups never run.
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

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentOnlineContractClientInfoBinding((ConstraintLayout) rootView, alert, loader,
          placeholder, recycler, saveButton, topBar);
    }
    // Maps the failed id to its resource name, so the thrown message identifies the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
