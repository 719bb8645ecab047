/*
 * Binds a ConstraintLayout-rooted screen to typed references of its required child views, among
 * them a text field, a range view and a schedule button. The static bind method finds each child
 * by id under a given root. It either builds the instance from all of them or throws, so every
 * public field is non-null.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCreateObjectShowBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout; a root of another class fails that
   * cast only after all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final RangeViewV2 dateTimeRangeView;

  @NonNull
  public final ButtonView scheduleBtn;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateObjectShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull TextFieldView comment,
      @NonNull RangeViewV2 dateTimeRangeView, @NonNull ButtonView scheduleBtn,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.comment = comment;
    this.dateTimeRangeView = dateTimeRangeView;
    this.scheduleBtn = scheduleBtn;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateObjectShowBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break skips the return and leaves id on the lookup that failed, which the code after the
    // block turns into the message.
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

      id = R.id.dateTimeRangeView;
      // A view with this id that is not a RangeViewV2 throws ClassCastException at the assignment
      // rather than being treated as missing.
      RangeViewV2 dateTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRangeView == null) {
        break missingId;
      }

      id = R.id.scheduleBtn;
      ButtonView scheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentCreateObjectShowBinding((ConstraintLayout) rootView, alert, comment,
          dateTimeRangeView, scheduleBtn, topBar);
    }
    // Example: if only scheduleBtn is absent, the first three lookups succeed, id becomes
    // R.id.scheduleBtn, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
