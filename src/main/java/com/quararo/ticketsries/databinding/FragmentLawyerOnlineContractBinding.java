/*
 * Binds the six required views of a LinearLayout-rooted screen, among them a RecyclerView and a
 * send ButtonView, to final fields. Its fields and lookup order match
 * FragmentJuristicOnlineContractBinding, though the two are separate types. bind looks up each ID
 * and throws a NullPointerException naming the first one not found; otherwise it casts the root
 * and calls the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentLawyerOnlineContractBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentLawyerOnlineContractBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull ButtonView sendButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.topBar = topBar;
  }

  /**
   * Each lookup runs only if every earlier one succeeded; if sendButton is missing, for example,
   * id equals R.id.sendButton at the break and topBar is never looked up.
   */
  @NonNull
  public static FragmentLawyerOnlineContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the LinearLayout cast here throws
      // ClassCastException if the root is of another type.
      return new FragmentLawyerOnlineContractBinding((LinearLayout) rootView, alert, loader,
          placeholder, recycler, sendButton, topBar);
    }
    // id still holds the failed ID, so its resource name tells exactly which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
