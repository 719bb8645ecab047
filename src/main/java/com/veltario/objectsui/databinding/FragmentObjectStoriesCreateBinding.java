/*
 * Binds a RelativeLayout-rooted screen to its create button, top bar and video view. bind finds
 * the three children under the given root and either returns a binding holding them or throws
 * naming the first absent ID.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentObjectStoriesCreateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonView objectStoryCreateButton;

  @NonNull
  public final TopBarView objectStoryCreateTopBar;

  @NonNull
  public final VideoView objectStoryCreateVideoView;

  /**
   * bind is its only caller, and it calls this only after all three lookups have succeeded.
   */
  private FragmentObjectStoriesCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonView objectStoryCreateButton, @NonNull TopBarView objectStoryCreateTopBar,
      @NonNull VideoView objectStoryCreateVideoView) {
    this.rootView = rootView;
    this.objectStoryCreateButton = objectStoryCreateButton;
    this.objectStoryCreateTopBar = objectStoryCreateTopBar;
    this.objectStoryCreateVideoView = objectStoryCreateVideoView;
  }

  @NonNull
  public static FragmentObjectStoriesCreateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checked in the order button, top bar, video view. If the top bar and the video view are
      // both missing, the message names objectStoryCreateTopBar.
      id = R.id.objectStoryCreateButton;
      ButtonView objectStoryCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryCreateButton == null) {
        break missingId;
      }

      id = R.id.objectStoryCreateTopBar;
      TopBarView objectStoryCreateTopBar = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryCreateTopBar == null) {
        break missingId;
      }

      id = R.id.objectStoryCreateVideoView;
      VideoView objectStoryCreateVideoView = ViewBindings.findChildViewById(rootView, id);
      if (objectStoryCreateVideoView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once no child is missing. A root of another class then
      // throws ClassCastException.
      return new FragmentObjectStoriesCreateBinding((RelativeLayout) rootView,
          objectStoryCreateButton, objectStoryCreateTopBar, objectStoryCreateVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
