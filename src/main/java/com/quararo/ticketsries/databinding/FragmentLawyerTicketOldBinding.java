/*
 * Gathers the views of a screen rooted in a LinearLayout into one object, so callers use typed
 * final fields instead of looking views up again. The static bind method is the only way to build
 * it. It looks up eight ids in a fixed order and throws at the first id with no matching view.
 * Otherwise it passes every view to the private constructor, and nothing changes after that.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentLawyerTicketOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 commentsView;

  @NonNull
  public final RecyclerView internalTicketsList;

  @NonNull
  public final NestedScrollView lawyerNestedScrollView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 notifyAuditorBtn;

  @NonNull
  public final CellViewV2 notifyLawyerBtn;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so every instance comes from bind, which has already rejected null views; no checks
   * are repeated here.
   */
  private FragmentLawyerTicketOldBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 commentsView, @NonNull RecyclerView internalTicketsList,
      @NonNull NestedScrollView lawyerNestedScrollView, @NonNull LoaderView loader,
      @NonNull CellViewV2 notifyAuditorBtn, @NonNull CellViewV2 notifyLawyerBtn,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.commentsView = commentsView;
    this.internalTicketsList = internalTicketsList;
    this.lawyerNestedScrollView = lawyerNestedScrollView;
    this.loader = loader;
    this.notifyAuditorBtn = notifyAuditorBtn;
    this.notifyLawyerBtn = notifyLawyerBtn;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentLawyerTicketOldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so the code after the
    // block runs only when id holds the id that was not found.
    missingId: {
      id = R.id.commentsView;
      // A null result means no view below rootView has this id; a view with the id but another
      // type throws ClassCastException on this assignment instead.
      CellViewV2 commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.internalTicketsList;
      RecyclerView internalTicketsList = ViewBindings.findChildViewById(rootView, id);
      if (internalTicketsList == null) {
        break missingId;
      }

      id = R.id.lawyerNestedScrollView;
      NestedScrollView lawyerNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lawyerNestedScrollView == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notifyAuditorBtn;
      CellViewV2 notifyAuditorBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyAuditorBtn == null) {
        break missingId;
      }

      id = R.id.notifyLawyerBtn;
      CellViewV2 notifyLawyerBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyLawyerBtn == null) {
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

      // The cast runs only after all eight lookups, so a missing view is reported before a root
      // that is not a LinearLayout fails here.
      return new FragmentLawyerTicketOldBinding((LinearLayout) rootView, commentsView,
          internalTicketsList, lawyerNestedScrollView, loader, notifyAuditorBtn, notifyLawyerBtn,
          placeholder, topBar);
    }
    // With both loader and topBar absent, the message names loader, the earlier lookup;
    // getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
