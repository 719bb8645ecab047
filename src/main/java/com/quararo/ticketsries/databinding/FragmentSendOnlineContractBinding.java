/*
 * Wraps a layout whose root is a LinearLayout and gives callers direct, non-null references to its
 * alert, banner, loader, placeholder, list, send button and top bar. The static bind method looks
 * up each child by id in a fixed sequence. It stops at the first child that is absent and turns
 * that id into a readable exception, so an instance exists only when every listed child was found.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentSendOnlineContractBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BannerView banner;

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

  /**
   * Private, so bind is the only way this class builds an instance; it stores the references as
   * given and does no checks of its own.
   */
  private FragmentSendOnlineContractBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull BannerView banner, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull ButtonView sendButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.banner = banner;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSendOnlineContractBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the return and falls through to the exception, so the
    // code after the block runs only when a lookup returned null and id still holds that lookup's
    // id.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so if banner and topBar were both
      // missing the message would name banner only.
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      return new FragmentSendOnlineContractBinding((LinearLayout) rootView, alert, banner, loader,
          placeholder, recycler, sendButton, topBar);
    }
    // getResourceName gives the qualified package:type/entry form, so a missing loader yields a
    // message ending in ":id/loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
