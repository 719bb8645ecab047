/*
 * Binds a FrameLayout-rooted layout to a ScrollView, a loader and seven CellViewV2 cells by
 * resource ID. bind searches for the nine IDs in turn and creates the object through its private
 * constructor only once all are present. Otherwise it throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.mirarel.R;

public final class FragmentContactsShowsOldBinding {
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
  public final CellViewV2 realtorHeader;

  @NonNull
  public final CellViewV2 realtorInfo;

  @NonNull
  public final CellViewV2 ticketInfo;

  /**
   * Stores references without checks; bind is its only caller here and passes only views it found.
   */
  private FragmentContactsShowsOldBinding(@NonNull FrameLayout rootView,
      @NonNull CellViewV2 clientHeader, @NonNull CellViewV2 clientInfo, @NonNull ScrollView content,
      @NonNull LoaderView loader, @NonNull CellViewV2 otherSideHeader,
      @NonNull CellViewV2 otherSideInfo, @NonNull CellViewV2 realtorHeader,
      @NonNull CellViewV2 realtorInfo, @NonNull CellViewV2 ticketInfo) {
    this.rootView = rootView;
    this.clientHeader = clientHeader;
    this.clientInfo = clientInfo;
    this.content = content;
    this.loader = loader;
    this.otherSideHeader = otherSideHeader;
    this.otherSideInfo = otherSideInfo;
    this.realtorHeader = realtorHeader;
    this.realtorInfo = realtorInfo;
    this.ticketInfo = ticketInfo;
  }

  /**
   * findChildViewById starts from the root's children, so it never matches the root itself. A root
   * that is not a ViewGroup yields null at the first lookup and is reported as a missing
   * clientHeader. A found view of the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentContactsShowsOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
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

      // For example, a layout holding clientHeader, clientInfo and content but no loader passes
      // three checks and breaks here. The message names loader, and the later IDs are not
      // searched.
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

      // Reached only when all nine lookups have succeeded; the root cast fails for any ViewGroup
      // other than FrameLayout.
      return new FragmentContactsShowsOldBinding((FrameLayout) rootView, clientHeader, clientInfo,
          content, loader, otherSideHeader, otherSideInfo, realtorHeader, realtorInfo, ticketInfo);
    }
    // Converts the failed int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
