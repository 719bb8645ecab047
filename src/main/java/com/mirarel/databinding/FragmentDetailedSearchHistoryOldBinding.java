/*
 * Binds three required child views of a ConstraintLayout root: objectsButton, parametersView and
 * topBar. bind looks them up by id in that order and throws a NullPointerException naming the
 * first one missing. Otherwise the private constructor stores them in final fields.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentDetailedSearchHistoryOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView objectsButton;

  @NonNull
  public final RecyclerView parametersView;

  @NonNull
  public final TopBarView topBar;

  private FragmentDetailedSearchHistoryOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView objectsButton, @NonNull RecyclerView parametersView,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.objectsButton = objectsButton;
    this.parametersView = parametersView;
    this.topBar = topBar;
  }

  /**
   * With objectsButton and parametersView present but topBar absent, id is R.id.topBar at the
   * break and the message names topBar; a root that is not a ConstraintLayout fails only at the
   * cast in the return.
   */
  @NonNull
  public static FragmentDetailedSearchHistoryOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.objectsButton;
      ButtonView objectsButton = ViewBindings.findChildViewById(rootView, id);
      if (objectsButton == null) {
        break missingId;
      }

      id = R.id.parametersView;
      RecyclerView parametersView = ViewBindings.findChildViewById(rootView, id);
      if (parametersView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentDetailedSearchHistoryOldBinding((ConstraintLayout) rootView, objectsButton,
          parametersView, topBar);
    }
    // getResourceName supplies the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
