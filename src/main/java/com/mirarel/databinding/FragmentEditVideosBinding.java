/*
 * Holds typed references to the twelve child views of a layout whose root is a LinearLayout, so
 * callers reach them as final fields instead of looking them up by id. Instances come only from
 * the static bind method, which searches under a given root view for each child id in a fixed
 * order. It throws an exception naming the first id it cannot find, and otherwise passes every
 * view to the private constructor in one step.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.banneradditional.BannerAdditionalView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentEditVideosBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it needs no id lookup because it is the root
   * itself, not a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BannerAdditionalView bannerVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SelectObjectsView selectedVideosView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView uploadButton;

  @NonNull
  public final LinearLayout uploadVideoContainer;

  @NonNull
  public final TextFieldView videoLink;

  @NonNull
  public final ProximaTextView videoUploadRules;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there; it only stores what it is given.
   */
  private FragmentEditVideosBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull BannerAdditionalView bannerVideo, @NonNull FrameLayout container,
      @NonNull FrameLayout loaderContainer, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull SelectObjectsView selectedVideosView,
      @NonNull TopBarView topBar, @NonNull ButtonView uploadButton,
      @NonNull LinearLayout uploadVideoContainer, @NonNull TextFieldView videoLink,
      @NonNull ProximaTextView videoUploadRules) {
    this.rootView = rootView;
    this.alert = alert;
    this.bannerVideo = bannerVideo;
    this.container = container;
    this.loaderContainer = loaderContainer;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.selectedVideosView = selectedVideosView;
    this.topBar = topBar;
    this.uploadButton = uploadButton;
    this.uploadVideoContainer = uploadVideoContainer;
    this.videoLink = videoLink;
    this.videoUploadRules = videoUploadRules;
  }

  /**
   * Never returns null. A missing child ends in NullPointerException. A view that has the right id
   * but a different class fails with ClassCastException where it is assigned, because the generic
   * lookup's result is cast to the declared local type at that point.
   */
  @NonNull
  public static FragmentEditVideosBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still set, skipping the return and
    // landing on the throw below. Lookups run in field order, so only the first missing id is
    // reported. For example, if alert is found but bannerVideo is not, id holds R.id.bannerVideo
    // at the break, and none of the later ten ids are tried.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bannerVideo;
      BannerAdditionalView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectedVideosView;
      SelectObjectsView selectedVideosView = ViewBindings.findChildViewById(rootView, id);
      if (selectedVideosView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      ButtonView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadVideoContainer;
      LinearLayout uploadVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoContainer == null) {
        break missingId;
      }

      id = R.id.videoLink;
      TextFieldView videoLink = ViewBindings.findChildViewById(rootView, id);
      if (videoLink == null) {
        break missingId;
      }

      id = R.id.videoUploadRules;
      ProximaTextView videoUploadRules = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadRules == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups succeed, so a root that is not a LinearLayout
      // gets a ClassCastException here rather than the missing-id error.
      return new FragmentEditVideosBinding((LinearLayout) rootView, alert, bannerVideo, container,
          loaderContainer, placeholder, recycler, selectedVideosView, topBar, uploadButton,
          uploadVideoContainer, videoLink, videoUploadRules);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // ending in id/bannerVideo for the example above. The local reuses the label's name, which
    // Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind needs no throws clause and callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
