/*
 * Binds a screen whose FrameLayout root holds an alert, a continue button, a top bar, a
 * ViewAnimator and four included sections, each with its own nested binding. bind looks up the
 * children by id in a fixed order. For each section it finds the view first and then calls that
 * section's bind on it, so the nested class searches only inside that view. A missing view at
 * either level ends in a NullPointerException that names it; on success, all parts go to the
 * private constructor.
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

public final class FragmentAdEditBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView continueBtn;

  /**
   * A binding object rather than a view: the section's views are reached through it, and its own
   * bind has already checked that they all exist.
   */
  @NonNull
  public final FragmentAddSubmitStageErrorBinding errorStage;

  @NonNull
  public final FragmentAdEditStageFirstBinding firstStage;

  /**
   * The same object as the root view, typed as a FrameLayout; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final FragmentAdEditStageSecondBinding secondStage;

  @NonNull
  public final FragmentAdEditStageThreeBinding thirdStage;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewAnimator viewAnimator;

  private FragmentAdEditBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView continueBtn, @NonNull FragmentAddSubmitStageErrorBinding errorStage,
      @NonNull FragmentAdEditStageFirstBinding firstStage, @NonNull FrameLayout rootContainer,
      @NonNull FragmentAdEditStageSecondBinding secondStage,
      @NonNull FragmentAdEditStageThreeBinding thirdStage, @NonNull TopBarView topBar,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.alert = alert;
    this.continueBtn = continueBtn;
    this.errorStage = errorStage;
    this.firstStage = firstStage;
    this.rootContainer = rootContainer;
    this.secondStage = secondStage;
    this.thirdStage = thirdStage;
    this.topBar = topBar;
    this.viewAnimator = viewAnimator;
  }

  @NonNull
  public static FragmentAdEditBinding bind(@NonNull View rootView) {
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
      // Delegates to the nested bind. If a view inside this section is missing, that call throws
      // its own NullPointerException with the inner id, and the outer id variable plays no part.
      FragmentAddSubmitStageErrorBinding binding_errorStage = FragmentAddSubmitStageErrorBinding.bind(errorStage);

      id = R.id.firstStage;
      View firstStage = ViewBindings.findChildViewById(rootView, id);
      if (firstStage == null) {
        break missingId;
      }
      FragmentAdEditStageFirstBinding binding_firstStage = FragmentAdEditStageFirstBinding.bind(firstStage);

      // The root itself serves as this container, so id is not reassigned and no break can happen
      // here; a root that is not a FrameLayout fails with a ClassCastException at this point,
      // before secondStage is searched.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.secondStage;
      View secondStage = ViewBindings.findChildViewById(rootView, id);
      if (secondStage == null) {
        break missingId;
      }
      FragmentAdEditStageSecondBinding binding_secondStage = FragmentAdEditStageSecondBinding.bind(secondStage);

      id = R.id.thirdStage;
      View thirdStage = ViewBindings.findChildViewById(rootView, id);
      if (thirdStage == null) {
        break missingId;
      }
      FragmentAdEditStageThreeBinding binding_thirdStage = FragmentAdEditStageThreeBinding.bind(thirdStage);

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

      // The root is cast again here; it already passed the same cast above, so this one cannot
      // fail.
      return new FragmentAdEditBinding((FrameLayout) rootView, alert, continueBtn,
          binding_errorStage, binding_firstStage, rootContainer, binding_secondStage,
          binding_thirdStage, topBar, viewAnimator);
    }
    // Reached only via a break at this level; id names the first child found missing, for example
    // id/viewAnimator if everything before it was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
