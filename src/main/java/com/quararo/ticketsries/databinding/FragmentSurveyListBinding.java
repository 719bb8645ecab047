/*
 * Gives typed access to a ConstraintLayout-rooted layout holding an alert, content list, loader,
 * placeholder, send button and top bar. bind searches for each by id in that order. On the first
 * absence it throws a NullPointerException with that id's resource name; otherwise it wraps the
 * root and the six views in a new binding.
 */
package com.quararo.ticketsries.databinding;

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
import com.quararo.ticketsries.R;

public final class FragmentSurveyListBinding {
  /**
   * Typed as ConstraintLayout; bind casts the root it receives to this type, so the layout's
   * top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView send;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private and unchecked; reached from bind after all six lookups return non-null views.
   */
  private FragmentSurveyListBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull RecyclerView content, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull ButtonView send, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.send = send;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSurveyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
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

      // send is checked after placeholder, so if both are missing the error names placeholder.
      id = R.id.send;
      ButtonView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new FragmentSurveyListBinding((ConstraintLayout) rootView, alert, content, loader,
          placeholder, send, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: com.quararo.ticketsries:id/send" when send
    // is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
