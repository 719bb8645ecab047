/*
 * Holds the four views of a ConstraintLayout-rooted screen: a loader, a RecyclerView, a save
 * button and a top bar. bind looks each one up by id in that order and builds the instance only
 * when all four exist; otherwise it throws a NullPointerException naming the first id it did not
 * find.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateLawyerTicketActualCostBinding {
  private final ConstraintLayout rootView;

  public final LoaderView loader;

  public final RecyclerView recycler;

  public final ButtonView saveButton;

  public final TopBarView topBar;

  /**
   * Only bind calls this, after all four lookups succeeded, so the stored references are never
   * null.
   */
  private FragmentCreateLawyerTicketActualCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView loader, @NonNull RecyclerView recycler, @NonNull ButtonView saveButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateLawyerTicketActualCostBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // With both recycler and topBar missing, the recycler check breaks first, so the message names
    // recycler and topBar is never looked up.
    missingId: {
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of the wrong class fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentCreateLawyerTicketActualCostBinding((ConstraintLayout) rootView, loader,
          recycler, saveButton, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
