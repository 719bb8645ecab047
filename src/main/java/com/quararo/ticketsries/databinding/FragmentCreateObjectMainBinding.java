/*
 * Binds a multi-stage object-creation screen whose root is a ConstraintLayout: an alert, a loader,
 * a placeholder, a save button, a top bar, a ViewAnimator holding the stages, and three nested
 * stage bindings. bind looks up each id under the root. For each of the three stage ids it passes
 * the found view to that stage's own bind, so each stage's recycler is resolved and checked while
 * the whole screen is bound. A missing view at either level stops binding with a
 * NullPointerException naming the missing id.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateObjectMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final ViewAnimator stageAnimator;

  /**
   * A nested binding rather than a plain view; its own field gives access to the stage's recycler.
   */
  @NonNull
  public final FragmentCreateObjectStage1Binding stageOne;

  @NonNull
  public final FragmentCreateObjectStage3Binding stageThree;

  @NonNull
  public final FragmentCreateObjectStage2Binding stageTwo;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateObjectMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull ButtonView saveButton, @NonNull ViewAnimator stageAnimator,
      @NonNull FragmentCreateObjectStage1Binding stageOne,
      @NonNull FragmentCreateObjectStage3Binding stageThree,
      @NonNull FragmentCreateObjectStage2Binding stageTwo, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.saveButton = saveButton;
    this.stageAnimator = stageAnimator;
    this.stageOne = stageOne;
    this.stageThree = stageThree;
    this.stageTwo = stageTwo;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateObjectMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stageAnimator;
      ViewAnimator stageAnimator = ViewBindings.findChildViewById(rootView, id);
      if (stageAnimator == null) {
        break missingId;
      }

      id = R.id.stageOne;
      // The stage is looked up as a plain View because its typed wrapper comes from the nested
      // bind below.
      View stageOne = ViewBindings.findChildViewById(rootView, id);
      if (stageOne == null) {
        break missingId;
      }
      // Delegates to the stage binding, which casts stageOne to FrameLayout and requires
      // createObjectRecycler1 inside it. If that recycler is absent, the nested bind throws with
      // the recycler's id, not stageOne's.
      FragmentCreateObjectStage1Binding binding_stageOne = FragmentCreateObjectStage1Binding.bind(stageOne);

      // Stages are looked up in the order one, three, two, so when stageThree and stageTwo are
      // both missing, the error names stageThree.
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

      // Arguments follow the constructor's order, with stageThree before stageTwo; because their
      // binding types differ, swapping them is a compile error.
      return new FragmentCreateObjectMainBinding((ConstraintLayout) rootView, alert, loader,
          placeholder, saveButton, stageAnimator, binding_stageOne, binding_stageThree,
          binding_stageTwo, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
