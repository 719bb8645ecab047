/*
 * Holds the views of the third feedback stage, rooted in a ScrollView. These are a comment input
 * with its layout and container, two two-line views for error type and reason, and a single-line
 * hint. bind finds the six children in order and stops at the first absent one with a
 * NullPointerException naming its ID.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.SingleLineView;
import com.veltario.uikit.TextInputEditText;
import com.veltario.uikit.TextInputLayout;
import com.veltario.uikit.TwoLineView;
import com.mirarel.R;

public final class FragmentEstateFeedbackStage3Binding {
  /**
   * The root passed to bind, kept as the ScrollView it is cast to on success.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TwoLineView errorType;

  @NonNull
  public final SingleLineView hint;

  @NonNull
  public final TwoLineView reason;

  private FragmentEstateFeedbackStage3Binding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText comment, @NonNull LinearLayout commentContainer,
      @NonNull TextInputLayout commentLayout, @NonNull TwoLineView errorType,
      @NonNull SingleLineView hint, @NonNull TwoLineView reason) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.commentLayout = commentLayout;
    this.errorType = errorType;
    this.hint = hint;
    this.reason = reason;
  }

  @NonNull
  public static FragmentEstateFeedbackStage3Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that the message after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.comment;
      // The first null breaks out of the block, so later views go unchecked. If comment and hint
      // are both missing, only comment is reported.
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.errorType;
      TwoLineView errorType = ViewBindings.findChildViewById(rootView, id);
      if (errorType == null) {
        break missingId;
      }

      id = R.id.hint;
      SingleLineView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.reason;
      TwoLineView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass; a root that is not a ScrollView then throws
      // ClassCastException.
      return new FragmentEstateFeedbackStage3Binding((ScrollView) rootView, comment, commentContainer,
          commentLayout, errorType, hint, reason);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
