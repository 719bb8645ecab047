/*
 * Binds a ConstraintLayout-rooted view tree to six typed children: an alert, a button, a
 * placeholder, a loader stored as progress, a RecyclerView and a top bar. bind looks up each ID
 * under the root in a fixed order and breaks out on the first null, turning that ID into a
 * NullPointerException with its resource name. Otherwise it casts the root and passes everything
 * to the private constructor.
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

public final class FragmentTicketDocumentsBinding {
  /**
   * The root view after the ConstraintLayout cast in bind; it is private, unlike the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topbar;

  private FragmentTicketDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView button, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull RecyclerView recycler, @NonNull TopBarView topbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.button = button;
    this.placeholder = placeholder;
    this.progress = progress;
    this.recycler = recycler;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentTicketDocumentsBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved, so a failed lookup can report exactly that view.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as LoaderView; a view found by R.id.progress that has another class throws
      // ClassCastException at this assignment.
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here, only after all six children were found.
      return new FragmentTicketDocumentsBinding((ConstraintLayout) rootView, alert, button,
          placeholder, progress, recycler, topbar);
    }
    // Example: with alert, button and placeholder found but progress absent, the message names
    // R.id.progress, and recycler and topbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
