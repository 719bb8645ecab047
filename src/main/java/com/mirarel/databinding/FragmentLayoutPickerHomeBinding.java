/*
 * Collects six child views of a LinearLayout root, including a nested LinearLayout named content
 * and two CellViewV2 cells, into public final fields. The static bind method looks each one up by
 * resource ID in a fixed order and reaches the private constructor only once all are found. The
 * first failure exits the labeled block and ends in a NullPointerException. Instances keep no
 * other state and offer no way to change the references after construction.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentLayoutPickerHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found among the root's children, not the root itself, which is held separately
   * in rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CellViewV2 genericContainer;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Typed as CellViewV2 like genericContainer; each is found by its own ID, so swapping the two
   * IDs in the layout would swap which cell each field holds.
   */
  @NonNull
  public final CellViewV2 seriesContainer;

  @NonNull
  public final TopBarView topBar;

  private FragmentLayoutPickerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull CellViewV2 genericContainer,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 seriesContainer, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.genericContainer = genericContainer;
    this.loader = loader;
    this.placeholder = placeholder;
    this.seriesContainer = seriesContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLayoutPickerHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; when content is missing, the break happens before
    // genericContainer's ID is assigned, so the message names content.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.genericContainer;
      CellViewV2 genericContainer = ViewBindings.findChildViewById(rootView, id);
      if (genericContainer == null) {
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

      id = R.id.seriesContainer;
      CellViewV2 seriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentLayoutPickerHomeBinding((LinearLayout) rootView, content, genericContainer,
          loader, placeholder, seriesContainer, topBar);
    }
    // getResourceName gives a string such as "com.mirarel:id/seriesContainer", which makes the
    // failing view clear in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
