/*
 * Wraps the call detection layout in typed fields: two switch cells, a content column, a divider,
 * a loader, a permissions frame with its not-granted text, and a top bar. bind looks up all eight
 * children by id in that order. The first null result stops the lookups, and its resource name
 * goes into a NullPointerException. Otherwise the views and the root, cast to FrameLayout, go to
 * the private constructor.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCallDetectionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellViewV2 autoRun;

  @NonNull
  public final CellViewV2 callDetectionSwitcher;

  /**
   * A LinearLayout child found by id, separate from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final LoaderView loader;

  /**
   * A FrameLayout child found by id, not the root, even though the root is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout permissions;

  @NonNull
  public final ProximaTextView permissionsNotGranted;

  @NonNull
  public final TopBarView topBar;

  private FragmentCallDetectionBinding(@NonNull FrameLayout rootView,
      @NonNull CellViewV2 autoRun, @NonNull CellViewV2 callDetectionSwitcher,
      @NonNull LinearLayout content, @NonNull DividerView divider, @NonNull LoaderView loader,
      @NonNull FrameLayout permissions, @NonNull ProximaTextView permissionsNotGranted,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.autoRun = autoRun;
    this.callDetectionSwitcher = callDetectionSwitcher;
    this.content = content;
    this.divider = divider;
    this.loader = loader;
    this.permissions = permissions;
    this.permissionsNotGranted = permissionsNotGranted;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCallDetectionBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so that after a break the throw reports the right view.
    int id;
    missingId: {
      id = R.id.autoRun;
      CellViewV2 autoRun = ViewBindings.findChildViewById(rootView, id);
      if (autoRun == null) {
        break missingId;
      }

      id = R.id.callDetectionSwitcher;
      CellViewV2 callDetectionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (callDetectionSwitcher == null) {
        break missingId;
      }

      // content is looked up like the other views, so it must be a descendant of one of the root's
      // children, not the root itself.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The permissions frame and the permissionsNotGranted text are checked separately, so a
      // layout with one but not the other still fails.
      id = R.id.permissions;
      FrameLayout permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.permissionsNotGranted;
      ProximaTextView permissionsNotGranted = ViewBindings.findChildViewById(rootView, id);
      if (permissionsNotGranted == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentCallDetectionBinding((FrameLayout) rootView, autoRun,
          callDetectionSwitcher, content, divider, loader, permissions, permissionsNotGranted,
          topBar);
    }
    // For example, if autoRun through loader are found but permissions is null, id is
    // R.id.permissions, the message ends in id/permissions, and permissionsNotGranted and topBar
    // are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
