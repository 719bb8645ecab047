/*
 * Binds a FrameLayout-rooted screen with an alert, a continue button, a top bar, a ViewAnimator
 * and three included sections, each wrapped in its own binding class. bind looks up each child by
 * id in a set order and passes each section view to that section's bind. It throws a
 * NullPointerException naming the first missing view, whether at this level or inside a section,
 * and builds the instance through the private constructor only once everything is found.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentAdEditOldBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView continueBtn;

  /**
   * Built from the errorStage view by that section's own bind, so the section's inner views are
   * already checked when this field is set.
   */
  @NonNull
  public final FragmentAddSubmitStageErrorBinding errorStage;

  @NonNull
  public final FragmentAdEditStageFirstOldBinding firstStage;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final FragmentAdEditStageSecondOldBinding secondStage;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewAnimator viewAnimator;

  /**
   * Private; the section parameters arrive as finished bindings, and rootContainer is the same
   * object as rootView.
   */
  private FragmentAdEditOldBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView continueBtn, @NonNull FragmentAddSubmitStageErrorBinding errorStage,
      @NonNull FragmentAdEditStageFirstOldBinding firstStage, @NonNull FrameLayout rootContainer,
      @NonNull FragmentAdEditStageSecondOldBinding secondStage, @NonNull TopBarView topBar,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.alert = alert;
    this.continueBtn = continueBtn;
    this.errorStage = errorStage;
    this.firstStage = firstStage;
    this.rootContainer = rootContainer;
    this.secondStage = secondStage;
    this.topBar = topBar;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static FragmentAdEditOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      ButtonView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.errorStage;
      View errorStage = ViewBindings.findChildViewById(rootView, id);
      if (errorStage == null) {
        break missingId;
      }
      // A missing view inside the error section makes this nested call throw with its own id,
      // before this method tries firstStage.
      FragmentAddSubmitStageErrorBinding binding_errorStage = FragmentAddSubmitStageErrorBinding.bind(errorStage);

      id = R.id.firstStage;
      View firstStage = ViewBindings.findChildViewById(rootView, id);
      if (firstStage == null) {
        break missingId;
      }
      FragmentAdEditStageFirstOldBinding binding_firstStage = FragmentAdEditStageFirstOldBinding.bind(firstStage);

      // No lookup is done: the root is reused as the container, so the earlier cast here already
      // rejects a root that is not a FrameLayout with a ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.secondStage;
      View secondStage = ViewBindings.findChildViewById(rootView, id);
      if (secondStage == null) {
        break missingId;
      }
      FragmentAdEditStageSecondOldBinding binding_secondStage = FragmentAdEditStageSecondOldBinding.bind(secondStage);

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewAnimator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // This cast repeats the one made for rootContainer, so any failure would already have
      // happened there.
      return new FragmentAdEditOldBinding((FrameLayout) rootView, alert, continueBtn,
          binding_errorStage, binding_firstStage, rootContainer, binding_secondStage, topBar,
          viewAnimator);
    }
    // Runs only after a break; id holds the direct child that was missing, for example topBar when
    // alert through secondStage were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
