/*
 * Binds a FrameLayout-rooted screen made of an alert, a continue button, a top bar and a
 * ViewAnimator, plus five included stage layouts that each get their own nested binding. bind
 * resolves the direct views and the included roots in a fixed order. Each included root goes at
 * once to its stage binding's bind, so the nested binding's required views are checked before the
 * parent moves on. The result is an immutable holder whose stage fields expose the inner views.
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

public final class FragmentAddSubmitBinding {
  private final FrameLayout rootView;

  public final AlertView alert;

  public final ButtonView continueBtn;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the stage's inner views as
   * errorStage.placeholder.
   */
  public final FragmentAddSubmitStageErrorBinding errorStage;

  public final FragmentAddSubmitStageOneBinding firstStage;

  public final FragmentAddSubmitStageFourBinding fourthStage;

  public final FragmentAddSubmitStageTwoBinding secondStage;

  public final FragmentAddSubmitStageThreeBinding thirdStage;

  public final TopBarView topBar;

  public final ViewAnimator viewAnimator;

  private FragmentAddSubmitBinding(FrameLayout rootView, AlertView alert,
      ButtonView continueBtn, FragmentAddSubmitStageErrorBinding errorStage,
      FragmentAddSubmitStageOneBinding firstStage,
      FragmentAddSubmitStageFourBinding fourthStage,
      FragmentAddSubmitStageTwoBinding secondStage,
      FragmentAddSubmitStageThreeBinding thirdStage, TopBarView topBar,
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
   * Failure order matters: a view missing inside firstStage throws from the nested bind with that
   * inner id, even if topBar or viewAnimator are also missing, because the nested call runs before
   * those lookups.
   */
  public static FragmentAddSubmitBinding bind(View rootView) {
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
      // Looked up as a plain View, because only its subtree is needed here; the included layout's
      // root type is cast inside the nested bind.
      View errorStage = ViewBindings.findChildViewById(rootView, id);
      if (errorStage == null) {
        break missingId;
      }
      // Any NullPointerException or ClassCastException from the nested bind propagates unchanged
      // out of this method, and the message built below is never reached.
      FragmentAddSubmitStageErrorBinding binding_errorStage = FragmentAddSubmitStageErrorBinding.bind(errorStage);

      id = R.id.firstStage;
      View firstStage = ViewBindings.findChildViewById(rootView, id);
      if (firstStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageOneBinding binding_firstStage = FragmentAddSubmitStageOneBinding.bind(firstStage);

      id = R.id.fourthStage;
      View fourthStage = ViewBindings.findChildViewById(rootView, id);
      if (fourthStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageFourBinding binding_fourthStage = FragmentAddSubmitStageFourBinding.bind(fourthStage);

      id = R.id.secondStage;
      View secondStage = ViewBindings.findChildViewById(rootView, id);
      if (secondStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageTwoBinding binding_secondStage = FragmentAddSubmitStageTwoBinding.bind(secondStage);

      id = R.id.thirdStage;
      View thirdStage = ViewBindings.findChildViewById(rootView, id);
      if (thirdStage == null) {
        break missingId;
      }
      FragmentAddSubmitStageThreeBinding binding_thirdStage = FragmentAddSubmitStageThreeBinding.bind(thirdStage);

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

      // The FrameLayout cast is the only type check on the root, and it raises ClassCastException
      // here only after every lookup and nested bind has succeeded.
      return new FragmentAddSubmitBinding((FrameLayout) rootView, alert, continueBtn,
          binding_errorStage, binding_firstStage, binding_fourthStage, binding_secondStage,
          binding_thirdStage, topBar, viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
