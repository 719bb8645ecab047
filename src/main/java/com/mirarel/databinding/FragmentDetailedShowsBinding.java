/*
 * Binds eight required child views of a ConstraintLayout root, among them a RecyclerView, a
 * SelectObjectsView and two filter buttons of different types. bind finds them by id in field
 * order, stops at the first id with no matching descendant and throws a NullPointerException
 * naming it. When all are found, the private constructor stores them in final fields.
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
 * Has the same fields, ids and lookup order as FragmentDetailedShowsOldBinding, but the two
 * classes share no code, so an edit to one lookup sequence leaves the other unchanged.
 */
public final class FragmentDetailedShowsBinding {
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
   * Parameters follow bind's lookup order and are stored without checks; every non-null guarantee
   * comes from bind.
   */
  private FragmentDetailedShowsBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull FrameLayout buttonContainer, @NonNull FilterButtonView createOrBackButton,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull SelectObjectsView selectShowsView,
      @NonNull DoubleFilterButtonView showsButton) {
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
   * A root that is not a ConstraintLayout passes all eight lookups and then fails with
   * ClassCastException at the cast in the return.
   */
  @NonNull
  public static FragmentDetailedShowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup; if alert and buttonContainer exist but
      // createOrBackButton does not, id is R.id.createOrBackButton at the break, and the five
      // views after it are never searched for.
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

      id = R.id.showsButton;
      DoubleFilterButtonView showsButton = ViewBindings.findChildViewById(rootView, id);
      if (showsButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentDetailedShowsBinding((ConstraintLayout) rootView, alert, buttonContainer,
          createOrBackButton, loader, placeholder, recycler, selectShowsView, showsButton);
    }
    // Maps the failed id to its full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
