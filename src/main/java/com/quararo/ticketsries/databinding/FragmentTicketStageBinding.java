/*
 * Collects the four required child views of a ticket-stage screen (content, loader, placeholder,
 * topBar) into final fields through the static bind method. The root itself is kept privately. A
 * missing view makes bind throw a NullPointerException naming the first absent ID, checked in
 * field order.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTicketStageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentTicketStageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentTicketStageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks straight to the naming error below. Lookups after the missing
    // view are skipped, so only one missing ID is ever reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, as content is; any other root type throws
      // ClassCastException here.
      return new FragmentTicketStageBinding((LinearLayout) rootView, content, loader, placeholder,
          topBar);
    }
    // getResourceName turns the integer ID of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
