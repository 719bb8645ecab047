/*
 * Binds a LinearLayout-rooted layout to its alert, btnOnward button, content list, loader,
 * placeholder and top bar, with content typed as the UI kit's NoScrollRecyclerView. bind checks
 * each id in that order under the root. The first lookup that finds nothing cancels construction
 * and raises a NullPointerException naming the id, so every field of a returned binding is
 * non-null.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.recycler.NoScrollRecyclerView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSurveyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView btnOnward;

  @NonNull
  public final NoScrollRecyclerView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind creates instances; the constructor assigns the fields and nothing more.
   */
  private FragmentSurveyBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView btnOnward, @NonNull NoScrollRecyclerView content,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.btnOnward = btnOnward;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the throw below; when every lookup succeeds,
    // bind returns from inside the block.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.btnOnward;
      ButtonView btnOnward = ViewBindings.findChildViewById(rootView, id);
      if (btnOnward == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment fixes the result type; a view of another
      // class under this id would throw ClassCastException rather than come back null.
      id = R.id.content;
      NoScrollRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentSurveyBinding((LinearLayout) rootView, alert, btnOnward, content, loader,
          placeholder, topBar);
    }
    // With every view present except topBar, this resolves to a name such as
    // "com.quararo.ticketsries:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
