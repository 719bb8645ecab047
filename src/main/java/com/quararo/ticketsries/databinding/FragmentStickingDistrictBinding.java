/*
 * Connects a LinearLayout root to typed handles on its addDistrict cell, done button, list, nested
 * scroll container and top bar. bind finds each by id in that order and returns a binding only
 * when all five are found. Otherwise it throws a NullPointerException that includes the resource
 * name of the first absent view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentStickingDistrictBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 addDistrict;

  @NonNull
  public final ButtonView doneButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TopBarView topBar;

  /**
   * Stores the references without validation; because it is private, it is reached only from bind.
   */
  private FragmentStickingDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 addDistrict, @NonNull ButtonView doneButton,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollContainer,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.addDistrict = addDistrict;
    this.doneButton = doneButton;
    this.recycler = recycler;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentStickingDistrictBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here and skips construction; id then still holds
    // the id that was being searched for.
    missingId: {
      id = R.id.addDistrict;
      CellViewV2 addDistrict = ViewBindings.findChildViewById(rootView, id);
      if (addDistrict == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // scrollContainer is searched after recycler, so a layout lacking both reports recycler.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; anything else throws ClassCastException here even though
      // all children were found.
      return new FragmentStickingDistrictBinding((LinearLayout) rootView, addDistrict, doneButton,
          recycler, scrollContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
