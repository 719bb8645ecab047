package com.veltario.spacewebview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.veltario.spacewebview.R;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Views of the web view screen: the top bar, the container that holds the web view, and the loader.
 */
public final class FragmentSpaceWebviewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final FrameLayout loaderFrame;

  public final TopBarView topBar;

  private FragmentSpaceWebviewBinding(LinearLayout rootView, FrameLayout container, FrameLayout loaderFrame, TopBarView topBar) {
    this.rootView = rootView;
    this.container = container;
    this.loaderFrame = loaderFrame;
    this.topBar = topBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing ends the lookup and is named in the
   * NullPointerException.
   */
  public static FragmentSpaceWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loaderFrame;
      FrameLayout loaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (loaderFrame == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentSpaceWebviewBinding((LinearLayout) rootView, container, loaderFrame, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
