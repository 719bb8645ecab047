/*
 * Binds a LinearLayout-rooted video list screen to a content LinearLayout, a ScrollView, a stub
 * view and a toolbar. bind looks up the four children under the root in that order. It returns a
 * binding only when every one exists; otherwise it throws naming the first absent ID.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.StubView;
import com.veltario.uikit.Toolbar;

public final class FragmentVideoListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by ID under the root. It is a separate field from the private root,
   * even though both have the same class.
   */
  @NonNull
  public final LinearLayout videoListContent;

  @NonNull
  public final ScrollView videoListContentScroll;

  @NonNull
  public final StubView videoListStub;

  @NonNull
  public final Toolbar videoListToolbar;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoListContent, @NonNull ScrollView videoListContentScroll,
      @NonNull StubView videoListStub, @NonNull Toolbar videoListToolbar) {
    this.rootView = rootView;
    this.videoListContent = videoListContent;
    this.videoListContentScroll = videoListContentScroll;
    this.videoListStub = videoListStub;
    this.videoListToolbar = videoListToolbar;
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // videoListContent is checked first, so if the content and the scroll view are both absent
      // the error names videoListContent.
      id = R.id.videoListContent;
      LinearLayout videoListContent = ViewBindings.findChildViewById(rootView, id);
      if (videoListContent == null) {
        break missingId;
      }

      id = R.id.videoListContentScroll;
      ScrollView videoListContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (videoListContentScroll == null) {
        break missingId;
      }

      id = R.id.videoListStub;
      StubView videoListStub = ViewBindings.findChildViewById(rootView, id);
      if (videoListStub == null) {
        break missingId;
      }

      id = R.id.videoListToolbar;
      Toolbar videoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoListToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
      // is always reported ahead of a wrong root class.
      return new FragmentVideoListBinding((LinearLayout) rootView, videoListContent,
          videoListContentScroll, videoListStub, videoListToolbar);
    }
    // The message carries the full resource name: for a missing stub, it ends with
    // id/videoListStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
