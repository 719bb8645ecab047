/*
 * Binds eleven views under a FrameLayout root, among them a camera PreviewView, three
 * ButtonIconView fields, a ButtonView, two ImageView fields and the FrameLayout and LinearLayout
 * containers. The static bind method is the only way to get an instance. It looks the views up by
 * id in the order of the constructor's parameters and stops at the first null. In that case it
 * throws with that view's resource name; otherwise the private constructor stores all eleven
 * references together with the root.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.icon.ButtonIconView;
import com.veltario.uikit.text.ProximaTextView;
import com.quararo.ticketsries.R;

public final class FragmentCameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonIconView btnAcceptPhoto;

  @NonNull
  public final ButtonView btnClose;

  @NonNull
  public final ButtonIconView btnRefusePhoto;

  @NonNull
  public final ButtonIconView btnTakePhoto;

  @NonNull
  public final LinearLayout containerShowPhoto;

  @NonNull
  public final FrameLayout containerTakePhoto;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProximaTextView passportHint;

  @NonNull
  public final FrameLayout passportMask;

  @NonNull
  public final ImageView previewScreenshot;

  @NonNull
  public final PreviewView previewView;

  /**
   * Parameter order must match the order of the arguments in bind's return statement; several
   * share a type, such as the three ButtonIconView and two ImageView parameters, so swapped
   * arguments would still compile but bind the wrong views.
   */
  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonIconView btnAcceptPhoto, @NonNull ButtonView btnClose,
      @NonNull ButtonIconView btnRefusePhoto, @NonNull ButtonIconView btnTakePhoto,
      @NonNull LinearLayout containerShowPhoto, @NonNull FrameLayout containerTakePhoto,
      @NonNull ImageView image, @NonNull ProximaTextView passportHint,
      @NonNull FrameLayout passportMask, @NonNull ImageView previewScreenshot,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnAcceptPhoto = btnAcceptPhoto;
    this.btnClose = btnClose;
    this.btnRefusePhoto = btnRefusePhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.containerShowPhoto = containerShowPhoto;
    this.containerTakePhoto = containerTakePhoto;
    this.image = image;
    this.passportHint = passportHint;
    this.passportMask = passportMask;
    this.previewScreenshot = previewScreenshot;
    this.previewView = previewView;
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the eleven checks below breaks out of this block on null, so the code after the
    // block runs only for a missing view.
    missingId: {
      id = R.id.btnAcceptPhoto;
      // findChildViewById searches below rootView and returns null when no view there has this id;
      // a view of the wrong class under this id fails at the assignment with a ClassCastException.
      ButtonIconView btnAcceptPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPhoto == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ButtonView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRefusePhoto;
      ButtonIconView btnRefusePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRefusePhoto == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      ButtonIconView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.containerShowPhoto;
      LinearLayout containerShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerShowPhoto == null) {
        break missingId;
      }

      id = R.id.containerTakePhoto;
      FrameLayout containerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerTakePhoto == null) {
        break missingId;
      }

      id = R.id.image;
      // image and previewScreenshot are both ImageView and are kept apart only by their ids.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.passportHint;
      ProximaTextView passportHint = ViewBindings.findChildViewById(rootView, id);
      if (passportHint == null) {
        break missingId;
      }

      id = R.id.passportMask;
      FrameLayout passportMask = ViewBindings.findChildViewById(rootView, id);
      if (passportMask == null) {
        break missingId;
      }

      id = R.id.previewScreenshot;
      ImageView previewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (previewScreenshot == null) {
        break missingId;
      }

      id = R.id.previewView;
      // previewView is looked up last, so if it and btnAcceptPhoto are both absent, only
      // btnAcceptPhoto is reported.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class makes this cast throw
      // ClassCastException after every lookup has passed.
      return new FragmentCameraBinding((FrameLayout) rootView, btnAcceptPhoto, btnClose,
          btnRefusePhoto, btnTakePhoto, containerShowPhoto, containerTakePhoto, image, passportHint,
          passportMask, previewScreenshot, previewView);
    }
    // getResourceName resolves the id of the first missing view into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so callers that catch it see a null-reference
    // failure, not a layout error type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
