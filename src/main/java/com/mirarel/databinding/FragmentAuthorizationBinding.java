/*
 * Wraps the authorization layout's views in typed fields. bind searches the root's children by
 * resource id, one at a time in a fixed order, and stops at the first view it cannot find by
 * throwing with that id's resource name. When all views are found, it passes them to the private
 * constructor. The container field is the root itself, so the root must be a FrameLayout.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentAuthorizationBinding {
  /**
   * Root of the bound layout, kept as the FrameLayout it is cast to in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView authButton;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CellViewV2 disableUpdate;

  @NonNull
  public final CellViewV2 environmentType;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextFieldView loginTextInput;

  @NonNull
  public final TextFieldView passwordTextInput;

  private FragmentAuthorizationBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView authButton, @NonNull FrameLayout container,
      @NonNull CellViewV2 disableUpdate, @NonNull CellViewV2 environmentType,
      @NonNull LinearLayout itemContainer, @NonNull TextFieldView loginTextInput,
      @NonNull TextFieldView passwordTextInput) {
    this.rootView = rootView;
    this.alert = alert;
    this.authButton = authButton;
    this.container = container;
    this.disableUpdate = disableUpdate;
    this.environmentType = environmentType;
    this.itemContainer = itemContainer;
    this.loginTextInput = loginTextInput;
    this.passwordTextInput = passwordTextInput;
  }

  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing view leaves this block early and reaches the throw below, so a binding is only
    // built when every required view exists.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.authButton;
      ButtonView authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and would not find the root itself, so
      // the root is taken by a cast. A root of any other type fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.disableUpdate;
      CellViewV2 disableUpdate = ViewBindings.findChildViewById(rootView, id);
      if (disableUpdate == null) {
        break missingId;
      }

      id = R.id.environmentType;
      CellViewV2 environmentType = ViewBindings.findChildViewById(rootView, id);
      if (environmentType == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.loginTextInput;
      TextFieldView loginTextInput = ViewBindings.findChildViewById(rootView, id);
      if (loginTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextFieldView passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and container hold one reference.
      return new FragmentAuthorizationBinding((FrameLayout) rootView, alert, authButton,
          container, disableUpdate, environmentType, itemContainer, loginTextInput,
          passwordTextInput);
    }
    // Example: if every lookup through itemContainer succeeds but loginTextInput is null, id still
    // equals R.id.loginTextInput, and the package:type/entry name makes the message end in
    // id/loginTextInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
