/*
 * Binds an object-creation screen with a ConstraintLayout root holding an alert, a save button
 * with id saveButtonV2, a ViewAnimator, three stage layouts and a top bar. Unlike
 * FragmentCreateObjectMainBinding, it has no loader or placeholder. bind resolves each id under
 * the root in order and wraps each stage view through that stage's bind, so a successful call
 * yields the screen plus each stage's recycler.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateObjectMainOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView saveButtonV2;

  @NonNull
  public final ViewAnimator stageAnimator;

  @NonNull
  public final FragmentCreateObjectStage1Binding stageOne;

  @NonNull
  public final FragmentCreateObjectStage3Binding stageThree;

  @NonNull
  public final FragmentCreateObjectStage2Binding stageTwo;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateObjectMainOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView saveButtonV2,
      @NonNull ViewAnimator stageAnimator, @NonNull FragmentCreateObjectStage1Binding stageOne,
      @NonNull FragmentCreateObjectStage3Binding stageThree,
      @NonNull FragmentCreateObjectStage2Binding stageTwo, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.saveButtonV2 = saveButtonV2;
    this.stageAnimator = stageAnimator;
    this.stageOne = stageOne;
    this.stageThree = stageThree;
    this.stageTwo = stageTwo;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateObjectMainOldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any missing top-level id breaks here to the error path. A missing recycler inside a stage is
    // reported by the stage's own bind instead, so the thrown message names whichever id was
    // absent at the level that failed.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.saveButtonV2;
      ButtonView saveButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonV2 == null) {
        break missingId;
      }

      id = R.id.stageAnimator;
      ViewAnimator stageAnimator = ViewBindings.findChildViewById(rootView, id);
      if (stageAnimator == null) {
        break missingId;
      }

      id = R.id.stageOne;
      View stageOne = ViewBindings.findChildViewById(rootView, id);
      if (stageOne == null) {
        break missingId;
      }
      // Stage one is bound before stage three and stage two are looked up, so a broken stage one
      // stops binding before later missing views are found.
      FragmentCreateObjectStage1Binding binding_stageOne = FragmentCreateObjectStage1Binding.bind(stageOne);

      id = R.id.stageThree;
      View stageThree = ViewBindings.findChildViewById(rootView, id);
      if (stageThree == null) {
        break missingId;
      }
      FragmentCreateObjectStage3Binding binding_stageThree = FragmentCreateObjectStage3Binding.bind(stageThree);

      id = R.id.stageTwo;
      View stageTwo = ViewBindings.findChildViewById(rootView, id);
      if (stageTwo == null) {
        break missingId;
      }
      FragmentCreateObjectStage2Binding binding_stageTwo = FragmentCreateObjectStage2Binding.bind(stageTwo);

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup and nested bind has succeeded; a
      // root of another type then throws ClassCastException.
      return new FragmentCreateObjectMainOldBinding((ConstraintLayout) rootView, alert, saveButtonV2,
          stageAnimator, binding_stageOne, binding_stageThree, binding_stageTwo, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
