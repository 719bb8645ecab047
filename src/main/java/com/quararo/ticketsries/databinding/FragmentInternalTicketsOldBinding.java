/*
 * Binds the five views of a layout with a ConstraintLayout root to typed fields: a create button,
 * a list RecyclerView, a loader, a placeholder and a top bar. bind searches the root for each id
 * in a fixed order and passes the views to the private constructor only when none is null. A
 * missing view ends bind with a NullPointerException that names the first id not found.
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

public final class FragmentInternalTicketsOldBinding {
  /**
   * The root view, stored as a ConstraintLayout after bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView createTicketButton;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentInternalTicketsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView createTicketButton, @NonNull RecyclerView listRecycler,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.createTicketButton = createTicketButton;
    this.listRecycler = listRecycler;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  /**
   * rootView must already be inflated from the matching layout, since bind performs no inflation.
   * Where an id occurs more than once, the first match reached is bound, and a matched view of
   * another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentInternalTicketsOldBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.createTicketButton;
      ButtonView createTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (createTicketButton == null) {
        break missingId;
      }

      id = R.id.listRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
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

      // topBar is checked last, so it is reported as missing only when the four views before it
      // were all found.
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // lookup has succeeded.
      return new FragmentInternalTicketsOldBinding((ConstraintLayout) rootView, createTicketButton,
          listRecycler, loader, placeholder, topBar);
    }
    // getResourceName gives the package:type/entry name, so the message names the view rather than
    // printing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
