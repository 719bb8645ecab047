/*
 * Binds the alert, fix button, loader, placeholder, recycler and top bar of a layout to typed
 * fields. bind runs the six lookups in order and only then builds the instance through the private
 * constructor, so each public field is non-null. The first view not found ends the search, and
 * bind throws NullPointerException naming it.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentFixationBuilderBinding {
  /**
   * The root view from bind, narrowed to LinearLayout; the cast runs only after all six views were
   * found and throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView fixButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentFixationBuilderBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView fixButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.fixButton = fixButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * rootView must already be inflated from the matching layout, because bind does no inflation. No
   * state is kept between calls, so two calls on the same tree give two instances that wrap the
   * same view objects.
   */
  @NonNull
  public static FragmentFixationBuilderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Reordering these blocks changes which id is reported when several views are absent, since
      // the labelled block is left at the first null.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.fixButton;
      ButtonView fixButton = ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentFixationBuilderBinding((LinearLayout) rootView, alert, fixButton, loader,
          placeholder, recycler, topBar);
    }
    // If this id were unknown to these resources, getResourceName would throw
    // Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
