/*
 * Exposes a LinearLayout-rooted layout's frame container, create button, loader, placeholder, list
 * and top bar as public final fields. bind searches under the root for each id in that sequence.
 * The first search that returns null stops construction and produces a NullPointerException naming
 * that id, so a returned binding has all six children set.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentStickersAndBannersTasksBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private constructor; bind is the one place in this class that creates instances, and only
   * after every lookup has succeeded.
   */
  private FragmentStickersAndBannersTasksBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ButtonView createButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.container = container;
    this.createButton = createButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentStickersAndBannersTasksBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container and createButton are both absent, only container is reported, because the
      // search stops at the first null.
      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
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

      return new FragmentStickersAndBannersTasksBinding((LinearLayout) rootView, container,
          createButton, loader, placeholder, recycler, topBar);
    }
    // getResourceName gives package:type/entry text, so a missing createButton reads "Missing
    // required view with ID: com.quararo.ticketsries:id/createButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
