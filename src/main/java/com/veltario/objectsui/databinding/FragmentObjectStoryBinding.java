/*
 * Binds a FrameLayout-rooted story screen to its alert, loader and view animator, and exposes the
 * root again as a public field. bind checks each child under the given root and throws naming the
 * first absent ID. On success, all four public references are set.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.loader.LoaderView;

public final class FragmentObjectStoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView objectStoryAlert;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by an ID lookup, so
   * it can never cause a missing-view error.
   */
  @NonNull
  public final FrameLayout objectStoryFragmentRootView;

  @NonNull
  public final LoaderView objectStoryLoader;

  @NonNull
  public final ViewAnimator objectStoryViewAnimator;

  private FragmentObjectStoryBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView objectStoryAlert, @NonNull FrameLayout objectStoryFragmentRootView,
      @NonNull LoaderView objectStoryLoader, @NonNull ViewAnimator objectStoryViewAnimator) {
    this.rootView = rootView;
    this.objectStoryAlert = objectStoryAlert;
    this.objectStoryFragmentRootView = objectStoryFragmentRootView;
    this.objectStoryLoader = objectStoryLoader;
    this.objectStoryViewAnimator = objectStoryViewAnimator;
  }

  @NonNull
  public static FragmentObjectStoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.objectStoryAlert;
      AlertView objectStoryAlert = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryAlert == null) {
        break missingId;
      }

      // This cast runs before the loader and animator lookups. A root that is not a FrameLayout
      // therefore throws ClassCastException even if those two children are also absent; only a
      // missing alert is reported ahead of it.
      FrameLayout objectStoryFragmentRootView = (FrameLayout) rootView;

      id = R.id.objectStoryLoader;
      LoaderView objectStoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryLoader == null) {
        break missingId;
      }

      id = R.id.objectStoryViewAnimator;
      ViewAnimator objectStoryViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryViewAnimator == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as
      // objectStoryFragmentRootView.
      return new FragmentObjectStoryBinding((FrameLayout) rootView, objectStoryAlert,
          objectStoryFragmentRootView, objectStoryLoader, objectStoryViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
