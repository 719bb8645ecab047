/*
 * Binds an alert, a button, a table text item, a RecyclerView and a top bar found by ID under a
 * ConstraintLayout root to public final fields. bind checks each ID in that order. The first one
 * with no matching view aborts with a NullPointerException naming it; otherwise the root is cast
 * and every field is set to a non-null view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.table.text.TableTextItemView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateBannerInstallationTaskBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final TableTextItemView priceBanner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; instances come only from bind after all lookups succeed.
   */
  private FragmentCreateBannerInstallationTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createButton,
      @NonNull TableTextItemView priceBanner, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.createButton = createButton;
    this.priceBanner = priceBanner;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateBannerInstallationTaskBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the exception after the block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.priceBanner;
      // The result is cast to TableTextItemView on assignment, so a view of a different type with
      // this ID throws ClassCastException.
      TableTextItemView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the five lookups, so a missing child is reported
      // before a wrong root type.
      return new FragmentCreateBannerInstallationTaskBinding((ConstraintLayout) rootView, alert,
          createButton, priceBanner, recycler, topBar);
    }
    // For example, a layout missing only topBar passes four checks, leaves id at the topBar ID,
    // and produces "Missing required view with ID: " plus its package:id/topBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
