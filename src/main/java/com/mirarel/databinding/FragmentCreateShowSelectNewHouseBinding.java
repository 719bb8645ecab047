/*
 * Binds a ConstraintLayout-rooted screen to typed references of its six required child views,
 * among them a RecyclerView, a loader, a placeholder and a create button. The static bind method
 * finds each child by id under a given root. It either builds the instance from all of them or
 * throws, so every field is non-null.
 */
package com.mirarel.databinding;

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
import com.mirarel.R;

public final class FragmentCreateShowSelectNewHouseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createBtn;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateShowSelectNewHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createBtn, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.createBtn = createBtn;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Only reads an already inflated root; lookups follow the order alert, createBtn, loader,
   * placeholder, recycler, topBar, and that order decides which id is reported.
   */
  @NonNull
  public static FragmentCreateShowSelectNewHouseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break keeps id on the failed lookup for the code after the block; the return is reached
    // only when all six are found.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createBtn;
      ButtonView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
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
      // The result is cast to RecyclerView, so a view of another class under this id throws
      // ClassCastException rather than breaking.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child lookup succeeded.
      return new FragmentCreateShowSelectNewHouseBinding((ConstraintLayout) rootView, alert,
          createBtn, loader, placeholder, recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and the full resource name, and the throw is a
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
