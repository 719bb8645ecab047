/*
 * Wraps a layout with an alert, list, placeholder, progress loader, object selector and top bar in
 * typed fields. bind finds each child by id in a fixed order and throws on the first one that is
 * missing. mainContainer is not searched for; it is the root view itself, so the root has to be a
 * ConstraintLayout.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentBaseIssuanceBinding {
  /**
   * The root as a ConstraintLayout; it is the same reference that bind also stores in
   * mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView list;

  /**
   * Set from the root by cast, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final SelectObjectsView selectObjectsView;

  @NonNull
  public final TopBarView topBar;

  private FragmentBaseIssuanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull RecyclerView list,
      @NonNull ConstraintLayout mainContainer, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull SelectObjectsView selectObjectsView,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.list = list;
    this.mainContainer = mainContainer;
    this.placeholder = placeholder;
    this.progress = progress;
    this.selectObjectsView = selectObjectsView;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBaseIssuanceBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so that the error message names the view that failed.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only walks the root's
      // children. A non-ConstraintLayout root throws ClassCastException here, before placeholder
      // is searched.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selectObjectsView;
      SelectObjectsView selectObjectsView = ViewBindings.findChildViewById(rootView, id);
      if (selectObjectsView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when all six child lookups returned non-null, so every field of the binding
      // is set.
      return new FragmentBaseIssuanceBinding((ConstraintLayout) rootView, alert, list,
          mainContainer, placeholder, progress, selectObjectsView, topBar);
    }
    // For example, if alert, list, placeholder and progress are found but selectObjectsView is
    // missing, id is R.id.selectObjectsView and the message ends in id/selectObjectsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
