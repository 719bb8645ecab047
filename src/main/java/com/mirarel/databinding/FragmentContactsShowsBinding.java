/*
 * Binds a layout whose root is a FrameLayout to a ScrollView, a loader, a placeholder and eight
 * CellViewV2 cells. bind looks up all eleven IDs beneath the root and constructs the object only
 * when every one is found. The first absent ID raises a NullPointerException with that ID's name,
 * so callers never see a partly filled binding.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.mirarel.R;

/**
 * Every field refers to a view inside the root, so holding this object keeps that view tree alive.
 */
public final class FragmentContactsShowsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellViewV2 clientHeader;

  @NonNull
  public final CellViewV2 clientInfo;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 otherSideHeader;

  @NonNull
  public final CellViewV2 otherSideInfo;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 realtorHeader;

  @NonNull
  public final CellViewV2 realtorInfo;

  @NonNull
  public final CellViewV2 ticketInfo;

  @NonNull
  public final CellViewV2 withoutClient;

  /**
   * Reachable only from bind, which passes views it has already found; the constructor itself
   * checks nothing.
   */
  private FragmentContactsShowsBinding(@NonNull FrameLayout rootView,
      @NonNull CellViewV2 clientHeader, @NonNull CellViewV2 clientInfo, @NonNull ScrollView content,
      @NonNull LoaderView loader, @NonNull CellViewV2 otherSideHeader,
      @NonNull CellViewV2 otherSideInfo, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 realtorHeader, @NonNull CellViewV2 realtorInfo,
      @NonNull CellViewV2 ticketInfo, @NonNull CellViewV2 withoutClient) {
    this.rootView = rootView;
    this.clientHeader = clientHeader;
    this.clientInfo = clientInfo;
    this.content = content;
    this.loader = loader;
    this.otherSideHeader = otherSideHeader;
    this.otherSideInfo = otherSideInfo;
    this.placeholder = placeholder;
    this.realtorHeader = realtorHeader;
    this.realtorInfo = realtorInfo;
    this.ticketInfo = ticketInfo;
    this.withoutClient = withoutClient;
  }

  /**
   * Eight lookups share the CellViewV2 type, so the class check at each assignment cannot catch
   * two of their IDs being exchanged in the layout. For example, if clientHeader and clientInfo
   * were swapped, bind would still succeed with those two fields crossed. If an ID appears more
   * than once, the match found first in the root's child order is the one bound.
   */
  @NonNull
  public static FragmentContactsShowsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Searched first, so a layout missing both clientHeader and withoutClient is reported for
      // clientHeader alone.
      id = R.id.clientHeader;
      CellViewV2 clientHeader = ViewBindings.findChildViewById(rootView, id);
      if (clientHeader == null) {
        break missingId;
      }

      id = R.id.clientInfo;
      CellViewV2 clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.otherSideHeader;
      CellViewV2 otherSideHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherSideHeader == null) {
        break missingId;
      }

      id = R.id.otherSideInfo;
      CellViewV2 otherSideInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherSideInfo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.realtorHeader;
      CellViewV2 realtorHeader = ViewBindings.findChildViewById(rootView, id);
      if (realtorHeader == null) {
        break missingId;
      }

      id = R.id.realtorInfo;
      CellViewV2 realtorInfo = ViewBindings.findChildViewById(rootView, id);
      if (realtorInfo == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      CellViewV2 ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.withoutClient;
      CellViewV2 withoutClient = ViewBindings.findChildViewById(rootView, id);
      if (withoutClient == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eleven lookups have succeeded; a
      // different ViewGroup root throws ClassCastException.
      return new FragmentContactsShowsBinding((FrameLayout) rootView, clientHeader, clientInfo,
          content, loader, otherSideHeader, otherSideInfo, placeholder, realtorHeader, realtorInfo,
          ticketInfo, withoutClient);
    }
    // id is the ID that failed, since each step sets it before searching; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
