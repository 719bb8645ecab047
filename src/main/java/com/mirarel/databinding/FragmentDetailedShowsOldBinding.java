/*
 * Binds eight required child views of a ConstraintLayout root, including a RecyclerView, a
 * SelectObjectsView, a FrameLayout and two filter buttons of different types. bind searches for
 * them by id in the order the fields are declared, and the first id with no matching descendant is
 * reported by resource name in a NullPointerException. When every lookup succeeds, the private
 * constructor keeps the views in final fields.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.filter.DoubleFilterButtonView;
import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.mirarel.R;

/**
 * Mirrors FragmentDetailedShowsBinding field for field and id for id with separate code, so
 * changes to one are not reflected in the other.
 */
public final class FragmentDetailedShowsOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FilterButtonView createOrBackButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SelectObjectsView selectShowsView;

  @NonNull
  public final DoubleFilterButtonView showsButton;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor itself checks
   * nothing.
   */
  private FragmentDetailedShowsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout buttonContainer,
      @NonNull FilterButtonView createOrBackButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull SelectObjectsView selectShowsView, @NonNull DoubleFilterButtonView showsButton) {
    this.rootView = rootView;
    this.alert = alert;
    this.buttonContainer = buttonContainer;
    this.createOrBackButton = createOrBackButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.selectShowsView = selectShowsView;
    this.showsButton = showsButton;
  }

  /**
   * The root is cast to ConstraintLayout only in the return, so a root of another type fails with
   * ClassCastException after all eight lookups rather than with the missing-view message.
   */
  @NonNull
  public static FragmentDetailedShowsOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the step that breaks out; if alert
      // itself is absent, id stays R.id.alert and no other view is searched for.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.createOrBackButton;
      FilterButtonView createOrBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrBackButton == null) {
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

      id = R.id.selectShowsView;
      SelectObjectsView selectShowsView = ViewBindings.findChildViewById(rootView, id);
      if (selectShowsView == null) {
        break missingId;
      }

      // Checked last, so a missing showsButton is reported only when the seven views before it
      // were all found.
      id = R.id.showsButton;
      DoubleFilterButtonView showsButton = ViewBindings.findChildViewById(rootView, id);
      if (showsButton == null) {
        break missingId;
      }

      return new FragmentDetailedShowsOldBinding((ConstraintLayout) rootView, alert, buttonContainer,
          createOrBackButton, loader, placeholder, recycler, selectShowsView, showsButton);
    }
    // Resolves the id left by the failed step to its full package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
