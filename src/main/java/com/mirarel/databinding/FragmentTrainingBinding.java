/*
 * Binds a FrameLayout root and two required children, hintText and trainingSubmit; the container
 * field is the root view itself, not a child found by id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.ProximaTextView;
import com.mirarel.R;

public final class FragmentTrainingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProximaTextView hintText;

  @NonNull
  public final ButtonView trainingSubmit;

  private FragmentTrainingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ProximaTextView hintText, @NonNull ButtonView trainingSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.hintText = hintText;
    this.trainingSubmit = trainingSubmit;
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast to FrameLayout before any lookup, so a root of another type throws
      // ClassCastException first, with no id set; container and rootView end up as the same
      // object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.hintText;
      ProximaTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.trainingSubmit;
      ButtonView trainingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (trainingSubmit == null) {
        break missingId;
      }

      return new FragmentTrainingBinding((FrameLayout) rootView, container, hintText,
          trainingSubmit);
    }
    // id can only be hintText or trainingSubmit here, because container is never looked up and so
    // cannot be reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
