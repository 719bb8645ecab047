/*
 * Binds seven child views of a LinearLayout root, three of them CellViewV2 cells, to public final
 * fields. bind resolves them by resource ID in the order content, genericContainer, loader,
 * placeholder, replanningContainer, seriesContainer, topBar. Only after all succeed does it pass
 * them, with the cast root, to the private constructor. A missing view sends control out of the
 * labeled block to a NullPointerException naming that view, so a partly filled binding is never
 * returned.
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

public final class FragmentLayoutPickerHomeOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CellViewV2 genericContainer;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Looked up fifth, between placeholder and seriesContainer; if both it and seriesContainer are
   * missing, only replanningContainer is reported.
   */
  @NonNull
  public final CellViewV2 replanningContainer;

  @NonNull
  public final CellViewV2 seriesContainer;

  @NonNull
  public final TopBarView topBar;

  private FragmentLayoutPickerHomeOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull CellViewV2 genericContainer,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 replanningContainer, @NonNull CellViewV2 seriesContainer,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.genericContainer = genericContainer;
    this.loader = loader;
    this.placeholder = placeholder;
    this.replanningContainer = replanningContainer;
    this.seriesContainer = seriesContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLayoutPickerHomeOldBinding bind(@NonNull View rootView) {
    // Each ID is assigned before its matching lookup, so after a break this holds the ID whose
    // lookup returned null.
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

      id = R.id.replanningContainer;
      CellViewV2 replanningContainer = ViewBindings.findChildViewById(rootView, id);
      if (replanningContainer == null) {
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

      // Needs rootView to be a LinearLayout; another View type throws ClassCastException here,
      // after all seven lookups have succeeded.
      return new FragmentLayoutPickerHomeOldBinding((LinearLayout) rootView, content,
          genericContainer, loader, placeholder, replanningContainer, seriesContainer, topBar);
    }
    // Converts the failing int ID to its full resource name, for example
    // "com.mirarel:id/replanningContainer", so the message points at the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
