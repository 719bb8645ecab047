/*
 * Binds a filter screen's loader, placeholder, list, search button and top bar to public fields,
 * and exposes the root itself as mainContainer. The static bind method resolves each child by id
 * and throws with the name of the first one it cannot find. Otherwise it hands every view to the
 * private constructor.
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

public final class FragmentSearchTicketsFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView loader;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView searchButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentSearchTicketsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull ConstraintLayout mainContainer,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull ButtonView searchButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.mainContainer = mainContainer;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.searchButton = searchButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSearchTicketsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If loader is absent, binding fails before the root is cast, so the exception names loader
      // even when the root has the wrong class.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root would not be found that way;
      // it is cast directly. This cast runs after the loader lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before the remaining ids are checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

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

      id = R.id.searchButton;
      ButtonView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView and mainContainer receive the same object, cast twice.
      return new FragmentSearchTicketsFilterBinding((ConstraintLayout) rootView, loader,
          mainContainer, placeholder, recycler, searchButton, topBar);
    }
    // id holds the id of the lookup that returned null, which getResourceName turns into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
