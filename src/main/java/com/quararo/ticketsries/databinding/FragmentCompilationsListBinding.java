/*
 * Exposes five child views found by ID, and the FrameLayout root itself under a second name, as
 * public final fields. bind casts the root first and then looks up allObjects, compilations,
 * content, loader and placeholder in that order. The first absent ID ends the lookups and is
 * reported in a NullPointerException; otherwise a complete instance is returned.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.quararo.ticketsries.R;

public final class FragmentCompilationsListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout additionContainer;

  @NonNull
  public final CellViewV2 allObjects;

  @NonNull
  public final RecyclerView compilations;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Private; when called from bind, rootView and additionContainer receive the same object.
   */
  private FragmentCompilationsListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout additionContainer, @NonNull CellViewV2 allObjects,
      @NonNull RecyclerView compilations, @NonNull NestedScrollView content,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder) {
    this.rootView = rootView;
    this.additionContainer = additionContainer;
    this.allObjects = allObjects;
    this.compilations = compilations;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentCompilationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the addition container
      FrameLayout additionContainer = (FrameLayout) rootView;

      // The root cast above runs before any lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException even when children are also missing.
      id = R.id.allObjects;
      // Returns null when no view under the root has the ID. The assignment casts the result, so a
      // view of another type fails here with ClassCastException.
      CellViewV2 allObjects = ViewBindings.findChildViewById(rootView, id);
      if (allObjects == null) {
        break missingId;
      }

      id = R.id.compilations;
      RecyclerView compilations = ViewBindings.findChildViewById(rootView, id);
      if (compilations == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // This cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new FragmentCompilationsListBinding((FrameLayout) rootView, additionContainer,
          allObjects, compilations, content, loader, placeholder);
    }
    // For example, if only placeholder is absent, id was last set to its ID, and the message ends
    // with the package:id/placeholder resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
