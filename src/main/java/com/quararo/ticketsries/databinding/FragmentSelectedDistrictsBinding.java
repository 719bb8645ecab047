/*
 * Binds a LinearLayout root to its loader, placeholder, list and top bar views, looking each one
 * up by resource id a single time. The bind method searches the four ids in field order and builds
 * the object only once all are found; the first missing id stops the search and is reported by
 * name.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSelectedDistrictsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentSelectedDistrictsBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSelectedDistrictsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.loader;
      // findChildViewById is generic, so the local's declared type is the cast target: a view with
      // this id but of another class fails with ClassCastException rather than returning null.
      LoaderView loader = ViewBindings.findChildViewById(view, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(view, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(view, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentSelectedDistrictsBinding((LinearLayout) view, loader, placeholder, recycler,
          topBar);
    }
    // Turns the int id kept from the failed step into its resource name, in package:type/entry
    // form, so the message says which view the layout lacked.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
