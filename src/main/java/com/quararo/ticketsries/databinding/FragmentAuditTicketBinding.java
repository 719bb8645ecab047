/*
 * Binds four views under a LinearLayout root: two TwoLineView fields, a ScrollView and an
 * AppCompat Toolbar. The static bind method looks them up by id in the order comment, lastAction,
 * scroll, toolbar. It throws on the first one missing; otherwise it builds the binding through the
 * private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.TwoLineView;
import com.quararo.ticketsries.R;

public final class FragmentAuditTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineView comment;

  @NonNull
  public final TwoLineView lastAction;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAuditTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineView comment, @NonNull TwoLineView lastAction,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.lastAction = lastAction;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAuditTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after this block, and id keeps the failing id.
    missingId: {
      id = R.id.comment;
      TwoLineView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.lastAction;
      TwoLineView lastAction = ViewBindings.findChildViewById(rootView, id);
      if (lastAction == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this id must be an androidx.appcompat Toolbar; a platform
      // android.widget.Toolbar under the same id fails with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuditTicketBinding((LinearLayout) rootView, comment, lastAction, scroll,
          toolbar);
    }
    // getResourceName turns the id into a readable resource name, so the message shows the view's
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
