/*
 * Binds a screen of the same shape as FragmentAddSubmitBinding: a FrameLayout root with alert,
 * continue button, top bar, ViewAnimator and five included stages. Four of those stages use the
 * Old stage bindings, while the error stage reuses the shared FragmentAddSubmitStageErrorBinding.
 * bind resolves views in a fixed order and binds each included stage right after finding it. It
 * then returns an immutable holder or throws, naming the first missing id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentAddSubmitOldBinding {
  private final FrameLayout rootView;

  public final AlertView alert;

  public final ButtonView continueBtn;

  /**
   * This type is shared with FragmentAddSubmitBinding, so code that handles the error placeholder
   * works with either screen binding.
   */
  public final FragmentAddSubmitStageErrorBinding errorStage;

  /**
   * FragmentAddSubmitStageOneOldBinding has no autoContent field, so code written against the
   * non-Old first stage cannot read that view through this binding.
   */
  public final FragmentAddSubmitStageOneOldBinding firstStage;

  /**
   * The Old fourth stage exposes a LinearLayout platformsCostContainer and a CellViewV2 totalCost
   * instead of a RecyclerView and a TableTextItemView.
   */
  public final FragmentAddSubmitStageFourOldBinding fourthStage;

  public final FragmentAddSubmitStageTwoOldBinding secondStage;

  public final FragmentAddSubmitStageThreeOldBinding thirdStage;

  public final TopBarView topBar;

  public final ViewAnimator viewAnimator;

  private FragmentAddSubmitOldBinding(FrameLayout rootView, AlertView alert,
      ButtonView continueBtn, FragmentAddSubmitStageErrorBinding errorStage,
      FragmentAddSubmitStageOneOldBinding firstStage,
      FragmentAddSubmitStageFourOldBinding fourthStage,
      FragmentAddSubmitStageTwoOldBinding secondStage,
      FragmentAddSubmitStageThreeOldBinding thirdStage, TopBarView topBar,
      ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.alert = alert;
    this.continueBtn = continueBtn;
    this.errorStage = errorStage;
    this.firstStage = firstStage;
    this.fourthStage = fourthStage;
    this.secondStage = secondStage;
    this.thirdStage = thirdStage;
    this.topBar = topBar;
    this.viewAnimator = viewAnimator;
  }

  /**
   * Returns only when all nine lookups and all five nested binds succeed. Otherwise the first null
   * ends the block with its id recorded, or an exception from a nested bind ends the method.
   */
  public static FragmentAddSubmitOldBinding bind(View rootView) {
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
      FragmentAddSubmitStageErrorBinding binding_errorStage = FragmentAddSubmitStageErrorBinding.bind(errorStage);

      id = R.id.firstStage;
      View firstStage = ViewBindings.findChildViewById(rootView, id);
      if (firstStage == null) {
        break missingId;
      }
      // If this nested bind throws, this method's id is never used; the message names the inner
      // view that was missing instead.
      FragmentAddSubmitStageOneOldBinding binding_firstStage = FragmentAddSubmitStageOneOldBinding.bind(firstStage);

      id = R.id.fourthStage;
      View fourthStage = ViewBindings.findChildViewById(rootView, id);
      if (fourthStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageFourOldBinding binding_fourthStage = FragmentAddSubmitStageFourOldBinding.bind(fourthStage);

      id = R.id.secondStage;
      View secondStage = ViewBindings.findChildViewById(rootView, id);
      if (secondStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageTwoOldBinding binding_secondStage = FragmentAddSubmitStageTwoOldBinding.bind(secondStage);

      id = R.id.thirdStage;
      View thirdStage = ViewBindings.findChildViewById(rootView, id);
      if (thirdStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageThreeOldBinding binding_thirdStage = FragmentAddSubmitStageThreeOldBinding.bind(thirdStage);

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

      // The root must be a FrameLayout; any other type raises ClassCastException here, after every
      // lookup has passed.
      return new FragmentAddSubmitOldBinding((FrameLayout) rootView, alert, continueBtn,
          binding_errorStage, binding_firstStage, binding_fourthStage, binding_secondStage,
          binding_thirdStage, topBar, viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
