/*
 * Holds typed references to five child views of a ConstraintLayout root: a confirm button, a
 * loader, a placeholder, a RecyclerView and a top bar. bind looks them up by id in a fixed order
 * and throws on the first absent one. Otherwise it passes them to the private constructor, so no
 * instance exists with a field unset.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentObjectSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView confirmButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentObjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView confirmButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Each lookup searches only the descendants of rootView. When one returns null, the break below
   * skips the remaining lookups and the return, leaving id set to the failed lookup's id.
   */
  @NonNull
  public static FragmentObjectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmButton;
      ButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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

      // Reached only after all five views were found. The ConstraintLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentObjectSearchBinding((ConstraintLayout) rootView, confirmButton, loader,
          placeholder, recycler, topBar);
    }
    // Resolves the failed id to its resource name, so the NullPointerException message names, for
    // example, the recycler entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
