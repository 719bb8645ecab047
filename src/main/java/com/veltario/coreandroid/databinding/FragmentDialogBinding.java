/*
 * Binds a dialog layout rooted at a FrameLayout. bind finds eight required children in a fixed
 * order: the dialog area, a stroke view, two dividers, mainButton, secondaryButton, title and
 * message. It either returns all of them non-null or throws a NullPointerException naming the
 * first one absent. The root itself doubles as windowArea.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.coreandroid.R;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.text.ProximaTextView;

public final class FragmentDialogBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout dialogArea;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, unlike the typed
   * fields, whose lookups throw ClassCastException on a mismatch.
   */
  public final View dialogStroke;

  public final DividerView dividerHorizontal;

  /**
   * The two DividerView fields resolve to distinct ids, so the layout must define both or bind
   * throws.
   */
  public final DividerView dividerVertical;

  public final ProximaTextView mainButton;

  public final ProximaTextView message;

  public final ProximaTextView secondaryButton;

  public final ProximaTextView title;

  public final FrameLayout windowArea;

  private FragmentDialogBinding(FrameLayout rootView, ConstraintLayout dialogArea,
      View dialogStroke, DividerView dividerHorizontal, DividerView dividerVertical,
      ProximaTextView mainButton, ProximaTextView message, ProximaTextView secondaryButton,
      ProximaTextView title, FrameLayout windowArea) {
    this.rootView = rootView;
    this.dialogArea = dialogArea;
    this.dialogStroke = dialogStroke;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.mainButton = mainButton;
    this.message = message;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.windowArea = windowArea;
  }

  public static FragmentDialogBinding bind(View rootView) {
    int id;
    // The label-and-break form sends each failed lookup to one error path after the block, with id
    // left at the value that failed. For instance, a layout that lacks secondaryButton but holds
    // all earlier views reports secondaryButton, and title is then never checked.
    missingId: {
      id = R.id.dialogArea;
      ConstraintLayout dialogArea = ViewBindings.findChildViewById(rootView, id);
      if (dialogArea == null) {
        break missingId;
      }

      id = R.id.dialogStroke;
      View dialogStroke = ViewBindings.findChildViewById(rootView, id);
      if (dialogStroke == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      DividerView dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      DividerView dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.mainButton;
      ProximaTextView mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.message;
      ProximaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ProximaTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      ProximaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // windowArea is the root cast to FrameLayout, the same object as rootView, so it needs no id
      // check.
      FrameLayout windowArea = (FrameLayout) rootView;

      return new FragmentDialogBinding((FrameLayout) rootView, dialogArea, dialogStroke,
          dividerHorizontal, dividerVertical, mainButton, message, secondaryButton, title,
          windowArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
