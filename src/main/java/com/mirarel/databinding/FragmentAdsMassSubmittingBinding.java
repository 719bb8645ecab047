/*
 * Binds a mass-submission screen with a ConstraintLayout root: an alert, two platform-choice cells
 * inside a choice container, a scrolling content area, a loader, a placeholder, a list, a submit
 * button and a top bar. The static bind finds all ten views by id in declaration order and passes
 * them to the private constructor. A missing view stops the lookups, and bind throws with that
 * view's resource name, so no object is built with a null field.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Every public field is final and non-null after bind, and the views keep their identity for as
 * long as the binding is held.
 */
public final class FragmentAdsMassSubmittingBinding {
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final CellViewV2 allPlatforms;

  public final LinearLayout chooseSubmissionContainer;

  public final NestedScrollView content;

  public final CellViewV2 freePlatforms;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final ButtonView submitBtn;

  public final TopBarView topBar;

  private FragmentAdsMassSubmittingBinding(ConstraintLayout rootView,
      AlertView alert, CellViewV2 allPlatforms,
      LinearLayout chooseSubmissionContainer, NestedScrollView content,
      CellViewV2 freePlatforms, LoaderView loader,
      PlaceholderView placeholder, RecyclerView recycler,
      ButtonView submitBtn, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.allPlatforms = allPlatforms;
    this.chooseSubmissionContainer = chooseSubmissionContainer;
    this.content = content;
    this.freePlatforms = freePlatforms;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.submitBtn = submitBtn;
    this.topBar = topBar;
  }

  /**
   * Each step assigns id and then searches the root's descendants for it, stopping at the first
   * null. For example, if freePlatforms is absent, alert, allPlatforms, chooseSubmissionContainer
   * and content are found, id becomes R.id.freePlatforms, the break fires, and the remaining five
   * views are never searched for.
   */
  public static FragmentAdsMassSubmittingBinding bind(View rootView) {
    int id;
    // The label gives a single exit for all ten null checks; the return inside runs only if none
    // of them break.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.allPlatforms;
      CellViewV2 allPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (allPlatforms == null) {
        break missingId;
      }

      id = R.id.chooseSubmissionContainer;
      LinearLayout chooseSubmissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseSubmissionContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.freePlatforms;
      CellViewV2 freePlatforms = ViewBindings.findChildViewById(rootView, id);
      if (freePlatforms == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      ButtonView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups have succeeded, so a root
      // of the wrong type throws ClassCastException here.
      return new FragmentAdsMassSubmittingBinding((ConstraintLayout) rootView, alert, allPlatforms,
          chooseSubmissionContainer, content, freePlatforms, loader, placeholder, recycler,
          submitBtn, topBar);
    }
    // getResourceName converts the id left by the failed lookup into its readable
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
