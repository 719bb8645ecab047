/*
 * Binds the estate feedback screen: a ViewAnimator, a send button, a toolbar and three stage
 * layouts. Each stage layout is found as a plain View and wrapped at once by its own binding class
 * through that class's bind. Lookups run in a fixed order and stop at the first missing ID with a
 * NullPointerException naming it. A nested bind can throw the same kind of exception for an ID
 * inside its stage.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.ProgressButton;
import com.veltario.uikit.Toolbar;
import com.mirarel.R;

public final class FragmentEstateFeedbackBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewAnimator animator;

  /**
   * Wraps the child found under R.id.sageTwo in FragmentEstateFeedbackStage2Binding.
   */
  @NonNull
  public final FragmentEstateFeedbackStage2Binding sageTwo;

  @NonNull
  public final ProgressButton sendButton;

  @NonNull
  public final FragmentEstateFeedbackStage1Binding stageOne;

  @NonNull
  public final FragmentEstateFeedbackStage3Binding stageThree;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEstateFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewAnimator animator, @NonNull FragmentEstateFeedbackStage2Binding sageTwo,
      @NonNull ProgressButton sendButton, @NonNull FragmentEstateFeedbackStage1Binding stageOne,
      @NonNull FragmentEstateFeedbackStage3Binding stageThree, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animator = animator;
    this.sageTwo = sageTwo;
    this.sendButton = sendButton;
    this.stageOne = stageOne;
    this.stageThree = stageThree;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEstateFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.sageTwo;
      // Fetched as a plain View because the nested binding checks its contents and root type.
      View sageTwo = ViewBindings.findChildViewById(rootView, id);
      if (sageTwo == null) {
        break missingId;
      }
      // The nested bind runs before the outer lookups go on, so a missing rVStage2 inside this
      // stage is reported before sendButton is even searched.
      FragmentEstateFeedbackStage2Binding binding_sageTwo = FragmentEstateFeedbackStage2Binding.bind(sageTwo);

      id = R.id.sendButton;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.stageOne;
      View stageOne = ViewBindings.findChildViewById(rootView, id);
      if (stageOne == null) {
        break missingId;
      }
      FragmentEstateFeedbackStage1Binding binding_stageOne = FragmentEstateFeedbackStage1Binding.bind(stageOne);

      id = R.id.stageThree;
      View stageThree = ViewBindings.findChildViewById(rootView, id);
      if (stageThree == null) {
        break missingId;
      }
      // The same applies to the third stage: a missing child inside it, such as comment, is
      // reported before toolbar is checked.
      FragmentEstateFeedbackStage3Binding binding_stageThree = FragmentEstateFeedbackStage3Binding.bind(stageThree);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after every lookup passed.
      return new FragmentEstateFeedbackBinding((LinearLayoutCompat) rootView, animator, binding_sageTwo,
          sendButton, binding_stageOne, binding_stageThree, toolbar);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
