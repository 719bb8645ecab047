/*
 * Binds five child views of a layout whose root is a ConstraintLayout, and also exposes that root
 * as rootLayout. The static bind method looks up alert, buttonSend, scroll, textFieldComment and
 * topbar by id, in that order. The first one missing stops the search, and the method throws with
 * that view's resource name. Otherwise the private constructor stores the views.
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

public final class FragmentAddCommentNotifyBinding {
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
   * The rootView and rootLayout parameters receive the same object from bind.
   */
  private FragmentAddCommentNotifyBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAddCommentNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break from this label lands on the throw, with id holding the last id tried.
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

      // rootLayout is the root itself, so it needs no lookup and no null check, and id is not
      // changed here; if the root is not a ConstraintLayout, this cast throws ClassCastException.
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

      // The second cast of rootView cannot fail once the earlier cast for rootLayout has
      // succeeded.
      return new FragmentAddCommentNotifyBinding((ConstraintLayout) rootView, alert, buttonSend,
          rootLayout, scroll, textFieldComment, topbar);
    }
    // If buttonSend is the missing view, the message names buttonSend's resource, and the three
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
