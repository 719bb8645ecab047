/*
 * Binds the views of fragment_story. bind looks up three required children of the root by id and
 * fails with the missing id's resource name if any is absent; otherwise it wraps the three
 * children together with the root.
 */
package com.quararo.stories.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quararo.stories.R;
import com.veltario.uikit.loader.LoaderView;

/**
 * Binding for the story dialog (layout fragment_story).
 */
public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ViewAnimator storiesViewAnimator;

  private FragmentStoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView exitImage,
      @NonNull LoaderView loader, @NonNull ViewAnimator storiesViewAnimator) {
    this.rootView = rootView;
    this.exitImage = exitImage;
    this.loader = loader;
    this.storiesViewAnimator = storiesViewAnimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was missing.
    int id;
    // Children are checked in the order exitImage, loader, storiesViewAnimator. If loader and
    // storiesViewAnimator are both missing, the checks stop at loader, and only loader's name
    // appears in the message.
    missingId: {
      id = R.id.exitImage;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.storiesViewAnimator;
      ViewAnimator storiesViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewAnimator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other view type throws
      // ClassCastException here.
      return new FragmentStoryBinding((FrameLayout) rootView, exitImage, loader, storiesViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
