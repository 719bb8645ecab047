/*
 * Binds the four views of a layout with a ConstraintLayout root to typed fields: a create button,
 * a list RecyclerView, a loader and a placeholder. bind looks up each id in order and constructs
 * the instance only when all of them are found, so each public field is non-null. The first
 * missing id makes bind throw NullPointerException with that id's name.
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
import com.quararo.ticketsries.R;

public final class FragmentInternalTicketsListBinding {
  /**
   * The root from bind, cast to ConstraintLayout just before construction.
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

  private FragmentInternalTicketsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView createTicketButton, @NonNull RecyclerView listRecycler,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.createTicketButton = createTicketButton;
    this.listRecycler = listRecycler;
    this.loader = loader;
    this.placeholder = placeholder;
  }

  /**
   * With several views absent, the name reported is the one earliest in lookup order; if
   * listRecycler and placeholder are both missing, the message names listRecycler.
   */
  @NonNull
  public static FragmentInternalTicketsListBinding bind(@NonNull View rootView) {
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

      // Reached only when all four lookups succeeded; the ConstraintLayout cast then throws
      // ClassCastException for a root of another type.
      return new FragmentInternalTicketsListBinding((ConstraintLayout) rootView, createTicketButton,
          listRecycler, loader, placeholder);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
