/*
 * Holds typed references to four children of a LinearLayout root, each found once by resource id
 * so callers can read fields instead of searching the view tree again. The private constructor
 * leaves bind as the only way to get an instance, and bind either returns one with every field set
 * or throws.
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

public final class FragmentSecurityTicketBinding {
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

  private FragmentSecurityTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineView comment, @NonNull TwoLineView lastAction, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.comment = comment;
    this.lastAction = lastAction;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSecurityTicketBinding bind(@NonNull View view) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; with comment and lastAction present but scroll absent, toolbar is never looked up and
    // the error names the scroll id.
    missingId: {
      id = R.id.comment;
      TwoLineView comment = ViewBindings.findChildViewById(view, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.lastAction;
      TwoLineView lastAction = ViewBindings.findChildViewById(view, id);
      if (lastAction == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(view, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // here.
      return new FragmentSecurityTicketBinding((LinearLayout) view, comment, lastAction, scroll,
          toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
