/*
 * Binds one screen's layout to typed fields: bind takes an already inflated root view, looks up
 * nine required child views by resource id in a fixed order, and passes them with the root to the
 * private constructor only when every lookup succeeds. Each public field is final and set once, so
 * callers read views from the returned object instead of searching again. A missing child ends
 * binding with an exception rather than a partly filled object.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.filter.DoubleFilterButtonView;
import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentShowsByObjectOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final SelectObjectsView selectShowsView;

  @NonNull
  public final DoubleFilterButtonView showsButton;

  @NonNull
  public final FilterButtonView simpleButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check when it gets here.
   */
  private FragmentShowsByObjectOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout buttonContainer, @NonNull RecyclerView content,
      @NonNull PlaceholderView placeholder, @NonNull LoaderView progress,
      @NonNull SelectObjectsView selectShowsView, @NonNull DoubleFilterButtonView showsButton,
      @NonNull FilterButtonView simpleButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.placeholder = placeholder;
    this.progress = progress;
    this.selectShowsView = selectShowsView;
    this.showsButton = showsButton;
    this.simpleButton = simpleButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentShowsByObjectOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control can leave this block only on a failed lookup, because the path where everything is
    // found ends in a return inside it.
    missingId: {
      id = R.id.alert;
      // findChildViewById is generic, so the result is cast to AlertView at this assignment; a
      // view with this id but another class throws ClassCastException instead of yielding null.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.selectShowsView;
      SelectObjectsView selectShowsView = ViewBindings.findChildViewById(rootView, id);
      if (selectShowsView == null) {
        break missingId;
      }

      id = R.id.showsButton;
      DoubleFilterButtonView showsButton = ViewBindings.findChildViewById(rootView, id);
      if (showsButton == null) {
        break missingId;
      }

      id = R.id.simpleButton;
      FilterButtonView simpleButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout gets through every
      // lookup and only then throws ClassCastException.
      return new FragmentShowsByObjectOldBinding((ConstraintLayout) rootView, alert, buttonContainer,
          content, placeholder, progress, selectShowsView, showsButton, simpleButton, topBar);
    }
    // Lookups run in the listed order, so the reported name is the earliest absent one: if both
    // content and topBar are missing, the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
