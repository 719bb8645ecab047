/*
 * Binds a LinearLayout root to two cells, myClient and otherAgency, and a top bar. bind resolves
 * them in that order and returns a binding only when all three are present. The first one that is
 * missing is reported as a NullPointerException carrying its resource name.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChoosingSideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 myClient;

  @NonNull
  public final CellViewV2 otherAgency;

  @NonNull
  public final TopBarView topBar;

  private FragmentChoosingSideBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 myClient, @NonNull CellViewV2 otherAgency,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.myClient = myClient;
    this.otherAgency = otherAgency;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentChoosingSideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID of the view
    // that was not found. For example, it is R.id.otherAgency when only myClient exists.
    missingId: {
      id = R.id.myClient;
      CellViewV2 myClient = ViewBindings.findChildViewById(rootView, id);
      if (myClient == null) {
        break missingId;
      }

      id = R.id.otherAgency;
      CellViewV2 otherAgency = ViewBindings.findChildViewById(rootView, id);
      if (otherAgency == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // even when all three children exist.
      return new FragmentChoosingSideBinding((LinearLayout) rootView, myClient, otherAgency,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
