/*
 * Binds a FrameLayout-rooted list screen to its item RecyclerView, loader and placeholder. bind
 * looks each one up under the root in that order. It either returns a binding with all three or
 * throws naming the first absent ID, so code holding a binding can use any field without null
 * checks.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;

public final class FragmentOffersListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemsContainer;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Private. bind is its only caller and passes only views that passed their null checks.
   */
  private FragmentOffersListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemsContainer, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.loader = loader;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentOffersListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemsContainer;
      RecyclerView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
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

      // The FrameLayout cast comes last, so a wrong root class is reported only when none of the
      // three IDs is missing.
      return new FragmentOffersListBinding((FrameLayout) rootView, itemsContainer, loader,
          placeholder);
    }
    // For R.id.loader, the message ends with id/loader, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
