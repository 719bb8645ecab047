/*
 * Binds the typed child views of the upload-video layout. bind looks up each of six required views
 * by id in a fixed order and returns an instance holding them once all are found. The first lookup
 * that returns null leaves the labelled block, and bind throws a NullPointerException naming that
 * view's resource.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentUploadVideoBinding {
  /**
   * The root is kept private and has no accessor in this class.
   */
  private final LinearLayout rootView;

  public final AlertView alert;

  public final FrameLayout container;

  public final TopBarView topBar;

  public final ButtonView uploadButton;

  public final TextFieldView videoLink;

  public final ProximaTextView videoUploadRules;

  private FragmentUploadVideoBinding(LinearLayout rootView, AlertView alert,
      FrameLayout container, TopBarView topBar,
      ButtonView uploadButton, TextFieldView videoLink,
      ProximaTextView videoUploadRules) {
    this.rootView = rootView;
    this.alert = alert;
    this.container = container;
    this.topBar = topBar;
    this.uploadButton = uploadButton;
    this.videoLink = videoLink;
    this.videoUploadRules = videoUploadRules;
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast happens only in the return statement,
   * so a wrong root type throws ClassCastException only after all six views have been found.
   */
  public static FragmentUploadVideoBinding bind(View rootView) {
    int id;
    // Order matters for error reports. If both topBar and videoLink are missing, the break at
    // topBar fires first, and only topBar is named.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      return new FragmentUploadVideoBinding((LinearLayout) rootView, alert, container, topBar,
          uploadButton, videoLink, videoUploadRules);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
