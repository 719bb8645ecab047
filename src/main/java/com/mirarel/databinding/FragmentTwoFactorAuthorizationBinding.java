/*
 * Binds a FrameLayout-rooted layout to public final fields, including a pin code field and resend
 * controls. bind looks up six children by id in order and takes container from the root itself
 * rather than by id. It builds the instance only when all six are found; otherwise it throws an
 * exception naming the first one missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentTwoFactorAuthorizationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  /**
   * Same object as rootView, cast to FrameLayout; it is never searched for by id, so it can never
   * be the one reported missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * A plain FrameLayout found by id, separate from the root-backed container field.
   */
  @NonNull
  public final FrameLayout overlayLoader;

  @NonNull
  public final TextFieldView pinCode;

  @NonNull
  public final ButtonView resendCodeButton;

  @NonNull
  public final ProximaTextView resendCodeTimeout;

  private FragmentTwoFactorAuthorizationBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout container,
      @NonNull LinearLayout itemContainer, @NonNull FrameLayout overlayLoader,
      @NonNull TextFieldView pinCode, @NonNull ButtonView resendCodeButton,
      @NonNull ProximaTextView resendCodeTimeout) {
    this.rootView = rootView;
    this.alert = alert;
    this.container = container;
    this.itemContainer = itemContainer;
    this.overlayLoader = overlayLoader;
    this.pinCode = pinCode;
    this.resendCodeButton = resendCodeButton;
    this.resendCodeTimeout = resendCodeTimeout;
  }

  @NonNull
  public static FragmentTwoFactorAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // This cast comes after the alert lookup: a wrong-typed root with alert missing fails with
      // the missing-view exception, while one with alert present fails here with
      // ClassCastException before itemContainer is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.overlayLoader;
      FrameLayout overlayLoader = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoader == null) {
        break missingId;
      }

      id = R.id.pinCode;
      TextFieldView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      ButtonView resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.resendCodeTimeout;
      ProximaTextView resendCodeTimeout = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTimeout == null) {
        break missingId;
      }

      // The FrameLayout cast here repeats the container cast on the same object, so it cannot fail
      // once that one has passed.
      return new FragmentTwoFactorAuthorizationBinding((FrameLayout) rootView, alert, container,
          itemContainer, overlayLoader, pinCode, resendCodeButton, resendCodeTimeout);
    }
    // Example: with pinCode and resendCodeButton both absent, the pinCode check breaks first, so
    // the message names pinCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
