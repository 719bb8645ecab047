/*
 * Gives typed access to nine views of a layout with a ConstraintLayout root. They are an alert, a
 * button container, a RecyclerView list, two filter buttons, a placeholder, a loader, an object
 * selector and a top bar. bind looks each one up in alphabetical order of field name and passes
 * them all, with the root, to the private constructor, which only stores them. The first view that
 * is not found stops binding with an exception naming it, so no partly bound instance is returned.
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

public final class FragmentShowsByObjectBinding {
  /**
   * The view passed to bind, held as a ConstraintLayout after the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final FilterButtonView createOrBackButton;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final SelectObjectsView selectShowsView;

  @NonNull
  public final DoubleFilterButtonView showsButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentShowsByObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout buttonContainer,
      @NonNull RecyclerView content, @NonNull FilterButtonView createOrBackButton,
      @NonNull PlaceholderView placeholder, @NonNull LoaderView progress,
      @NonNull SelectObjectsView selectShowsView, @NonNull DoubleFilterButtonView showsButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.createOrBackButton = createOrBackButton;
    this.placeholder = placeholder;
    this.progress = progress;
    this.selectShowsView = selectShowsView;
    this.showsButton = showsButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentShowsByObjectBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup. When a break leaves the block, it names the view that
    // came back null, and views found before it are discarded.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when nothing under rootView has this id. The result is cast
      // to AlertView on assignment, so a view of another class throws ClassCastException instead
      // of taking the break.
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
      // The list is required to be a RecyclerView. Any other view class under this id fails with
      // ClassCastException here.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createOrBackButton;
      FilterButtonView createOrBackButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrBackButton == null) {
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
      // showsButton is a DoubleFilterButtonView, unlike createOrBackButton, which is a
      // FilterButtonView. Each id must refer to the matching class in the layout.
      DoubleFilterButtonView showsButton = ViewBindings.findChildViewById(rootView, id);
      if (showsButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded. The ConstraintLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentShowsByObjectBinding((ConstraintLayout) rootView, alert, buttonContainer,
          content, createOrBackButton, placeholder, progress, selectShowsView, showsButton, topBar);
    }
    // Example: the first six views, alert through progress, are found and selectShowsView is not.
    // Then id is R.id.selectShowsView and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
