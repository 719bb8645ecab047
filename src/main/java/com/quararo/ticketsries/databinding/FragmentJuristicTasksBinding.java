/*
 * Binds the six views of a LinearLayout-rooted screen, among them a NestedScrollView and a
 * RecyclerView named internalTicketsList, to final fields. bind is the only way to build an
 * instance: it finds each required ID under the root and breaks out of the labeled block on the
 * first null, then throws a NullPointerException naming that ID. With all six found, it casts the
 * root and calls the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentJuristicTasksBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView internalTicketsList;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentJuristicTasksBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull NestedScrollView content, @NonNull RecyclerView internalTicketsList,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.internalTicketsList = internalTicketsList;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  /**
   * Each lookup depends on the previous ones succeeding; for example, if content is missing, id
   * holds R.id.content and internalTicketsList, loader, placeholder and topBar are never looked
   * up.
   */
  @NonNull
  public static FragmentJuristicTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.internalTicketsList;
      RecyclerView internalTicketsList = ViewBindings.findChildViewById(rootView, id);
      if (internalTicketsList == null) {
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

      // The cast of rootView to LinearLayout is not checked until this point, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentJuristicTasksBinding((LinearLayout) rootView, alert, content,
          internalTicketsList, loader, placeholder, topBar);
    }
    // Resource name lookup for the failed ID; it relies on id still holding the value set just
    // before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
