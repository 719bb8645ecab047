/*
 * Binds the interregional transfer layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. bind finds six required child views in a fixed order under that root and
 * passes them to a private constructor that stores each in a final field. The first view not found
 * stops the bind with a NullPointerException naming its ID, so an instance exists only with every
 * view present.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTransferToInterregionalBinding {
  /**
   * Typed as FrameLayout to match the cast in bind. Passing a root of another type throws
   * ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final CellViewV2 estateCity;

  @NonNull
  public final CellViewV2 realtor;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView transferButton;

  /**
   * Private, so the only instances are those bind builds after checking all six views.
   */
  private FragmentTransferToInterregionalBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView alert, @NonNull BannerView banner, @NonNull CellViewV2 estateCity,
      @NonNull CellViewV2 realtor, @NonNull TopBarView topBar,
      @NonNull ButtonView transferButton) {
    this.rootView = rootView;
    this.alert = alert;
    this.banner = banner;
    this.estateCity = estateCity;
    this.realtor = realtor;
    this.topBar = topBar;
    this.transferButton = transferButton;
  }

  @NonNull
  public static FragmentTransferToInterregionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching. If banner is missing, the block exits with
    // id equal to R.id.banner, and estateCity, realtor, topBar and transferButton are never looked
    // up.
    missingId: {
      id = R.id.alert;
      // Searches below rootView, not rootView itself, and returns null if the root is not a
      // ViewGroup, which fails the bind at this first ID.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.estateCity;
      CellViewV2 estateCity = ViewBindings.findChildViewById(rootView, id);
      if (estateCity == null) {
        break missingId;
      }

      id = R.id.realtor;
      CellViewV2 realtor = ViewBindings.findChildViewById(rootView, id);
      if (realtor == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transferButton;
      ButtonView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null; the cast to FrameLayout is the final
      // check.
      return new FragmentTransferToInterregionalBinding((FrameLayout) rootView, alert, banner,
          estateCity, realtor, topBar, transferButton);
    }
    // Resolves the saved ID to its package:type/entry name for the error message below.
    // Resources.NotFoundException is thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
