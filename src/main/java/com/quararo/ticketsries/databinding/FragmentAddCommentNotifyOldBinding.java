/*
 * Binds five child views under a ConstraintLayout root and exposes the root again as rootLayout,
 * through a static bind method and a private constructor. bind finds alert, buttonSend, scroll,
 * textFieldComment and topbar by id, in that order. It takes the root itself without a search, and
 * throws naming the first id that is absent.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentAddCommentNotifyOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView buttonSend;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextFieldView textFieldComment;

  @NonNull
  public final TopBarView topbar;

  /**
   * Called only by bind, so rootView and rootLayout always refer to the same ConstraintLayout.
   */
  private FragmentAddCommentNotifyOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView buttonSend,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scroll,
      @NonNull TextFieldView textFieldComment, @NonNull TopBarView topbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.buttonSend = buttonSend;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.textFieldComment = textFieldComment;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentAddCommentNotifyOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below without
    // nested ifs.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ButtonView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // The root is cast directly, not searched for, so rootLayout cannot be reported as missing,
      // and id still holds buttonSend's id at this point.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textFieldComment;
      TextFieldView textFieldComment = ViewBindings.findChildViewById(rootView, id);
      if (textFieldComment == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new FragmentAddCommentNotifyOldBinding((ConstraintLayout) rootView, alert, buttonSend,
          rootLayout, scroll, textFieldComment, topbar);
    }
    // Only the first missing view is reported; fixing it can expose the next one on the following
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
