/*
 * Wraps a layout with a scroll container, progress bar, reserve-before input pair, save button and
 * toolbar in typed fields. bind looks up six children by id in a fixed order, throws on the first
 * missing one, and otherwise builds the binding. The root is not looked up; it is cast to
 * LinearLayout.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.ProgressBar;
import com.veltario.uikit.ProgressButton;
import com.veltario.uikit.TextInputEditText;
import com.veltario.uikit.TextInputLayout;
import com.veltario.uikit.Toolbar;
import com.mirarel.R;

public final class FragmentBookingNewComplexBinding {
  /**
   * Root of the layout as a LinearLayout. Unlike container, it is the view bind receives, not a
   * child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, distinct from the root, unlike the container fields in some of the other
   * bindings.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputEditText reserveBeforeEditText;

  @NonNull
  public final TextInputLayout reserveBeforeLayout;

  @NonNull
  public final ProgressButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBookingNewComplexBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView container, @NonNull ProgressBar progress,
      @NonNull TextInputEditText reserveBeforeEditText,
      @NonNull TextInputLayout reserveBeforeLayout, @NonNull ProgressButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.reserveBeforeEditText = reserveBeforeEditText;
    this.reserveBeforeLayout = reserveBeforeLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBookingNewComplexBinding bind(@NonNull View rootView) {
    // Holds the id of the current search so that the exception names the view that failed.
    int id;
    missingId: {
      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The edit text and its layout are separate ids, each checked on its own, so both must be
      // present for the binding to succeed.
      id = R.id.reserveBeforeEditText;
      TextInputEditText reserveBeforeEditText = ViewBindings.findChildViewById(rootView, id);
      if (reserveBeforeEditText == null) {
        break missingId;
      }

      id = R.id.reserveBeforeLayout;
      TextInputLayout reserveBeforeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveBeforeLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child is non-null here; the root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new FragmentBookingNewComplexBinding((LinearLayout) rootView, container, progress,
          reserveBeforeEditText, reserveBeforeLayout, saveButton, toolbar);
    }
    // For example, if container and progress are found but reserveBeforeEditText is missing, id is
    // R.id.reserveBeforeEditText and neither reserveBeforeLayout nor the later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
