/*
 * Binds a LinearLayout-rooted form screen with nine required children: an alert, a TextFieldView,
 * a FrameLayout, a NestedScrollView, a loader, a placeholder, a RecyclerView, a button and a top
 * bar. bind fetches them in field order, and the private constructor stores them together with the
 * root. Any missing child stops bind at that point with a NullPointerException naming its id, so
 * callers never receive an instance with an absent view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentRefuseRegionalBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  /**
   * Required separately from comment. A layout that contains the comment field but lacks a
   * FrameLayout with this id still fails bind.
   */
  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView reasons;

  @NonNull
  public final ButtonView refuseButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Takes ten positional parameters, with the root first. bind passes them in this exact order, so
   * any reordering here needs the same reordering in the call in bind.
   */
  private FragmentRefuseRegionalBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull TextFieldView comment, @NonNull FrameLayout commentContainer,
      @NonNull NestedScrollView content, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView reasons,
      @NonNull ButtonView refuseButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.reasons = reasons;
    this.refuseButton = refuseButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentRefuseRegionalBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, and a break leaves it at the one that failed. With
    // content missing, alert, comment and commentContainer are found first and the message names
    // content.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.reasons;
      RecyclerView reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.refuseButton;
      ButtonView refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine children were found. A wrong root type
      // therefore shows up here as ClassCastException, not as a missing-view message.
      return new FragmentRefuseRegionalBinding((LinearLayout) rootView, alert, comment,
          commentContainer, content, loader, placeholder, reasons, refuseButton, topBar);
    }
    // Only reached through a break, so id is the first missing child's id, turned into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
