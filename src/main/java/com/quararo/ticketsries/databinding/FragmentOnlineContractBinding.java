/*
 * Gives typed access to eleven child views of a ConstraintLayout root, including an alert, three
 * cells, two buttons, a NestedScrollView and a RecyclerView. bind resolves each by resource id in
 * a set order. It either returns a fully populated, immutable holder or throws, naming the first
 * id that could not be found. Callers read the returned object's public fields rather than calling
 * findViewById themselves.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentOnlineContractBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout; the children below were all found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 clientInfo;

  @NonNull
  public final CellViewV2 contractInfo;

  @NonNull
  public final CellViewV2 emptyBlank;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView preview;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; called only from bind once every lookup has succeeded, and stores each argument
   * unchanged.
   */
  private FragmentOnlineContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 clientInfo, @NonNull CellViewV2 contractInfo,
      @NonNull CellViewV2 emptyBlank, @NonNull LoaderView loader,
      @NonNull NestedScrollView mainContainer, @NonNull PlaceholderView placeholder,
      @NonNull ButtonView preview, @NonNull RecyclerView recycler, @NonNull ButtonView sendButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.clientInfo = clientInfo;
    this.contractInfo = contractInfo;
    this.emptyBlank = emptyBlank;
    this.loader = loader;
    this.mainContainer = mainContainer;
    this.placeholder = placeholder;
    this.preview = preview;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.topBar = topBar;
  }

  /**
   * rootView must be the inflated root of this layout. A view that carries the right id but is of
   * another class fails at its assignment with ClassCastException, because the generic lookup
   * result is checked against the declared type there.
   */
  @NonNull
  public static FragmentOnlineContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eleven lookups, the order decides what is reported. If both preview and sendButton are
    // missing, the message names preview, since it is looked up first and the break skips the
    // rest.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.clientInfo;
      CellViewV2 clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.contractInfo;
      CellViewV2 contractInfo = ViewBindings.findChildViewById(rootView, id);
      if (contractInfo == null) {
        break missingId;
      }

      id = R.id.emptyBlank;
      CellViewV2 emptyBlank = ViewBindings.findChildViewById(rootView, id);
      if (emptyBlank == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.preview;
      ButtonView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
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

      // The root cast is the last check. It throws ClassCastException for a root that is not a
      // ConstraintLayout, even when all eleven children exist.
      return new FragmentOnlineContractBinding((ConstraintLayout) rootView, alert, clientInfo,
          contractInfo, emptyBlank, loader, mainContainer, placeholder, preview, recycler,
          sendButton, topBar);
    }
    // Converts the failed id into its resource name. If the id were unknown to these resources,
    // getResourceName would throw Resources.NotFoundException before the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
