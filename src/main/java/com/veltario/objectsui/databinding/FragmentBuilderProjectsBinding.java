/*
 * Gives typed access to a RecyclerView of items and a top bar under a LinearLayout root, looking
 * up itemsContainer first and topBar second.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentBuilderProjectsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsContainer;

  @NonNull
  public final TopBarView topBar;

  private FragmentBuilderProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsContainer, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBuilderProjectsBinding bind(@NonNull View rootView) {
    int id;
    // If itemsContainer is missing, the exception names it even when topBar is also absent,
    // because the break happens before topBar is tried.
    missingId: {
      id = R.id.itemsContainer;
      RecyclerView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FragmentBuilderProjectsBinding((LinearLayout) rootView, itemsContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
