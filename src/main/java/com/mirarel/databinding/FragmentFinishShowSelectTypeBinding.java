/*
 * Holds typed references to three child views of a LinearLayout root: two CellViewV2 and a
 * TopBarView. The static bind method finds each by ID and either builds the object with all three
 * or throws, so no field of an instance is null.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFinishShowSelectTypeBinding {
  private final LinearLayout rootView;

  public final CellViewV2 myBuyer;

  public final CellViewV2 otherAgency;

  public final TopBarView topBar;

  private FragmentFinishShowSelectTypeBinding(LinearLayout rootView,
      CellViewV2 myBuyer, CellViewV2 otherAgency, TopBarView topBar) {
    this.rootView = rootView;
    this.myBuyer = myBuyer;
    this.otherAgency = otherAgency;
    this.topBar = topBar;
  }

  public static FragmentFinishShowSelectTypeBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the view just tried. If otherAgency is missing, id is R.id.otherAgency
    // and topBar is not looked up.
    missingId: {
      id = R.id.myBuyer;
      CellViewV2 myBuyer = ViewBindings.findChildViewById(rootView, id);
      if (myBuyer == null) {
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

      // myBuyer and otherAgency share a type, so their argument order must match the constructor's
      // or the two cells swap silently.
      return new FragmentFinishShowSelectTypeBinding((LinearLayout) rootView, myBuyer, otherAgency,
          topBar);
    }
    // Only a break reaches this line, which names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
