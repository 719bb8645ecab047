/*
 * Binds a FrameLayout-rooted room filter screen to its done button, RecyclerView and top bar, and
 * also exposes the root as rootLayout. bind looks the three children up under the root and throws
 * naming the first absent ID.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentRoomFilterBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonView doneAction;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as the private rootView. bind sets it from a cast of the root rather than from an
   * ID lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TopBarView topBar;

  private FragmentRoomFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonView doneAction, @NonNull RecyclerView recycler,
      @NonNull FrameLayout rootLayout, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.doneAction = doneAction;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentRoomFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.doneAction;
      ButtonView doneAction = ViewBindings.findChildViewById(rootView, id);
      if (doneAction == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast sits between the recycler and topBar lookups. If the first two views are found,
      // a root of another class throws ClassCastException before a missing topBar can be reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout.
      return new FragmentRoomFilterBinding((FrameLayout) rootView, doneAction, recycler, rootLayout,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
