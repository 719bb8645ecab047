/*
 * Ties a ConstraintLayout root to six typed child views, among them an alert, a RecyclerView and a
 * button, held in public final fields. Only the static bind method builds an instance. It looks up
 * each child by resource ID, stops at the first one not found, and otherwise hands all of them to
 * the private constructor. The fields are final, so a binding cannot be pointed at another view
 * tree after it is created.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentLeaveReviewBinding {
  /**
   * Stored after bind casts its argument to ConstraintLayout, so the layout's root must be that
   * type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView reviewTypes;

  @NonNull
  public final ButtonView sendReview;

  @NonNull
  public final TopBarView topBar;

  private FragmentLeaveReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView reviewTypes, @NonNull ButtonView sendReview,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.reviewTypes = reviewTypes;
    this.sendReview = sendReview;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLeaveReviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found; alert is
    // checked first, so a layout missing every child reports alert.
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

      id = R.id.reviewTypes;
      RecyclerView reviewTypes = ViewBindings.findChildViewById(rootView, id);
      if (reviewTypes == null) {
        break missingId;
      }

      id = R.id.sendReview;
      ButtonView sendReview = ViewBindings.findChildViewById(rootView, id);
      if (sendReview == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the new binding is
      // set.
      return new FragmentLeaveReviewBinding((ConstraintLayout) rootView, alert, loader, placeholder,
          reviewTypes, sendReview, topBar);
    }
    // getResourceName yields a name such as "com.mirarel:id/sendReview" for the exception message,
    // not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
