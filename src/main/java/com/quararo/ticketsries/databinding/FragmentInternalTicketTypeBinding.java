/*
 * Binds the four views of a layout with a ConstraintLayout root, including the typesList
 * RecyclerView, to typed fields. bind looks up each id in order and builds the instance through
 * the private constructor only when all four are present. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentInternalTicketTypeBinding {
  /**
   * The root view, cast to ConstraintLayout in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final RecyclerView typesList;

  private FragmentInternalTicketTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar, @NonNull RecyclerView typesList) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
    this.typesList = typesList;
  }

  /**
   * rootView must be inflated from the matching layout. With several views absent, the one first
   * in lookup order is reported; for example, if loader and typesList are both missing, only
   * loader is named.
   */
  @NonNull
  public static FragmentInternalTicketTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.typesList;
      RecyclerView typesList = ViewBindings.findChildViewById(rootView, id);
      if (typesList == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, so the constructor never
      // receives null.
      return new FragmentInternalTicketTypeBinding((ConstraintLayout) rootView, loader, placeholder,
          topBar, typesList);
    }
    // Translates the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
