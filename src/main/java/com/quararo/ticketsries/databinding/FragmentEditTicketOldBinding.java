/*
 * Binds the older edit-ticket layout, whose root is a LinearLayout, to typed fields for its nine
 * required child views. A single static bind call walks the ids in declaration order under the
 * root. It stops at the first one that is absent and throws with its resource name, or else passes
 * every view to the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentEditTicketOldBinding {
  /**
   * Typed as LinearLayout to match the cast bind applies before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView additionalInfo;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final LinearLayout tabButtonsContainer;

  @NonNull
  public final DividerView tabsDivider;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView totalInfo;

  /**
   * Reached only from bind, after each argument was checked for null, so it copies them without
   * checks.
   */
  private FragmentEditTicketOldBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView additionalInfo, @NonNull AlertView alert, @NonNull LoaderView loader,
      @NonNull RecyclerView recycler, @NonNull ButtonView saveButton,
      @NonNull LinearLayout tabButtonsContainer, @NonNull DividerView tabsDivider,
      @NonNull TopBarView topBar, @NonNull ButtonView totalInfo) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.alert = alert;
    this.loader = loader;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.tabButtonsContainer = tabButtonsContainer;
    this.tabsDivider = tabsDivider;
    this.topBar = topBar;
    this.totalInfo = totalInfo;
  }

  @NonNull
  public static FragmentEditTicketOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This first lookup also covers a root that is not a ViewGroup: findChildViewById then finds
      // nothing, so the error names additionalInfo.
      id = R.id.additionalInfo;
      ButtonView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The RecyclerView is bound like any other view; this holder sets no adapter or layout
      // manager on it.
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

      id = R.id.tabButtonsContainer;
      LinearLayout tabButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tabsDivider;
      DividerView tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Last lookup; passing it leaves only the LinearLayout cast below able to fail.
      id = R.id.totalInfo;
      ButtonView totalInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalInfo == null) {
        break missingId;
      }

      return new FragmentEditTicketOldBinding((LinearLayout) rootView, additionalInfo, alert, loader,
          recycler, saveButton, tabButtonsContainer, tabsDivider, topBar, totalInfo);
    }
    // For a layout missing both recycler and totalInfo, id is R.id.recycler here, because the
    // lookups stop at the first absence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
