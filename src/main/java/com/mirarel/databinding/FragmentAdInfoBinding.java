/*
 * Gathers fifteen child views of a ConstraintLayout-rooted screen into public final fields. These
 * are cells, an alert, a scroll container, an expandable text card, a divider, a banner, a loader,
 * a text view, a RecyclerView, a placeholder and a top bar. bind fetches them one at a time by ID
 * in the order written. The first missing ID aborts the whole binding with a NullPointerException,
 * so a returned instance always has all fifteen fields set. Callers keep the instance and read the
 * fields; none of them can be reassigned.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentAdInfoBinding {
  /**
   * The root ConstraintLayout that every field below was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five CellViewV2 fields; they share a type, so only the ID passed to each lookup tells
   * them apart, and swapping two IDs would still compile.
   */
  @NonNull
  public final CellViewV2 additionalStatus;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 auction;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 date;

  @NonNull
  public final CardMoreTextView description;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final BannerView errorBanner;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ProximaTextView noPhotosText;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 price;

  @NonNull
  public final CellViewV2 showOnSite;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private constructor; instances come from bind, which supplies only views it has checked.
   */
  private FragmentAdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellViewV2 additionalStatus, @NonNull AlertView alert, @NonNull CellViewV2 auction,
      @NonNull ScrollView content, @NonNull CellViewV2 date,
      @NonNull CardMoreTextView description, @NonNull DividerView divider,
      @NonNull BannerView errorBanner, @NonNull LoaderView loader,
      @NonNull ProximaTextView noPhotosText, @NonNull RecyclerView photosRecycler,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 price,
      @NonNull CellViewV2 showOnSite, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.additionalStatus = additionalStatus;
    this.alert = alert;
    this.auction = auction;
    this.content = content;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.errorBanner = errorBanner;
    this.loader = loader;
    this.noPhotosText = noPhotosText;
    this.photosRecycler = photosRecycler;
    this.placeholder = placeholder;
    this.price = price;
    this.showOnSite = showOnSite;
    this.topBar = topBar;
  }

  /**
   * Because the lookups run in the written order, the error names the earliest missing view: with
   * both loader and topBar absent, the message cites loader.
   */
  @NonNull
  public static FragmentAdInfoBinding bind(@NonNull View rootView) {
    // Rewritten before every lookup, so its value at a break identifies the view that was not
    // found.
    int id;
    // Every null check breaks out of this block to the throw after it; the return is the only
    // other way out.
    missingId: {
      id = R.id.additionalStatus;
      CellViewV2 additionalStatus = ViewBindings.findChildViewById(rootView, id);
      if (additionalStatus == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.auction;
      CellViewV2 auction = ViewBindings.findChildViewById(rootView, id);
      if (auction == null) {
        break missingId;
      }

      id = R.id.content;
      // A view with the content ID that is not a ScrollView throws ClassCastException here, since
      // the typed assignment checks the class.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      CellViewV2 date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      CardMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorBanner;
      BannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noPhotosText;
      ProximaTextView noPhotosText = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosText == null) {
        break missingId;
      }

      id = R.id.photosRecycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.price;
      CellViewV2 price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showOnSite;
      CellViewV2 showOnSite = ViewBindings.findChildViewById(rootView, id);
      if (showOnSite == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen children are found, so a wrong
      // root type surfaces here as ClassCastException.
      return new FragmentAdInfoBinding((ConstraintLayout) rootView, additionalStatus, alert,
          auction, content, date, description, divider, errorBanner, loader, noPhotosText,
          photosRecycler, placeholder, price, showOnSite, topBar);
    }
    // getResourceName returns the package:type/entry form of the ID. For example, a missing
    // divider yields a message ending in the divider ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
