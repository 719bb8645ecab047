/*
 * Gives typed access to the edit-ticket screen's views, including two embedded stage layouts that
 * are wrapped in their own binding types. bind looks up each required id under the root in a fixed
 * order and builds each nested holder as soon as its container view is found. It constructs this
 * holder only when all eight lookups succeed; otherwise it reports the first absent id.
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

public final class FragmentEditTicketBinding {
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
   * Holds a nested binding rather than a View, so the stage's inner views are reached through
   * stageOne's own fields.
   */
  @NonNull
  public final FragmentCreateTicketStage1Binding stageOne;

  @NonNull
  public final FragmentCreateTicketStage2Binding stageTwo;

  @NonNull
  public final TopBarView topBar;

  private FragmentEditTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull ButtonView saveButton,
      @NonNull ViewAnimator stageAnimator, @NonNull FragmentCreateTicketStage1Binding stageOne,
      @NonNull FragmentCreateTicketStage2Binding stageTwo, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.saveButton = saveButton;
    this.stageAnimator = stageAnimator;
    this.stageOne = stageOne;
    this.stageTwo = stageTwo;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentEditTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // Looked up as a plain View; typed access comes from wrapping it in
      // FragmentCreateTicketStage1Binding on the next line.
      id = R.id.stageOne;
      View stageOne = ViewBindings.findChildViewById(rootView, id);
      if (stageOne == null) {
        break missingId;
      }
      // Runs before the stageTwo lookup, so stageOne's nested binding is already built even when a
      // later id turns out to be absent and bind still ends in the error path.
      FragmentCreateTicketStage1Binding binding_stageOne = FragmentCreateTicketStage1Binding.bind(stageOne);

      id = R.id.stageTwo;
      View stageTwo = ViewBindings.findChildViewById(rootView, id);
      if (stageTwo == null) {
        break missingId;
      }
      FragmentCreateTicketStage2Binding binding_stageTwo = FragmentCreateTicketStage2Binding.bind(stageTwo);

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup and both nested binds have run.
      return new FragmentEditTicketBinding((ConstraintLayout) rootView, alert, loader, placeholder,
          saveButton, stageAnimator, binding_stageOne, binding_stageTwo, topBar);
    }
    // id names the first failed lookup, for example R.id.topBar when only the top bar is absent,
    // resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
