/*
 * Wraps a dialog layout whose root is a FrameLayout and gives typed access to that root and its
 * one button. bind checks that the button exists and throws, naming the missing id, when it does
 * not.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.ButtonView;

public final class DialogActionsGenplanTrainingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ButtonView trainingSubmit;

  private DialogActionsGenplanTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ButtonView trainingSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.trainingSubmit = trainingSubmit;
  }

  @NonNull
  public static DialogActionsGenplanTrainingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up, so a root that is not
      // a FrameLayout fails here with ClassCastException before any search.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.trainingSubmit;
      ButtonView trainingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (trainingSubmit == null) {
        break missingId;
      }

      return new DialogActionsGenplanTrainingBinding((FrameLayout) rootView, container,
          trainingSubmit);
    }
    // Reached only through the break, with id still R.id.trainingSubmit, the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
