/*
 * Binds a ScrollView-rooted fourth-stage layout that exposes a LinearLayout platformsCostContainer
 * and a CellViewV2 totalCost. bind looks them up in that order and throws naming the first missing
 * id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.mirarel.R;

public final class FragmentAddSubmitStageFourOldBinding {
  private final ScrollView rootView;

  public final LinearLayout platformsCostContainer;

  public final CellViewV2 totalCost;

  private FragmentAddSubmitStageFourOldBinding(ScrollView rootView,
      LinearLayout platformsCostContainer, CellViewV2 totalCost) {
    this.rootView = rootView;
    this.platformsCostContainer = platformsCostContainer;
    this.totalCost = totalCost;
  }

  /**
   * Used by FragmentAddSubmitOldBinding. Unlike the non-Old fourth stage, its root must be a
   * ScrollView, so a LinearLayout-rooted view fails with ClassCastException at the return, after
   * both lookups succeed.
   */
  public static FragmentAddSubmitStageFourOldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.platformsCostContainer;
      LinearLayout platformsCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformsCostContainer == null) {
        break missingId;
      }

      id = R.id.totalCost;
      CellViewV2 totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      return new FragmentAddSubmitStageFourOldBinding((ScrollView) rootView, platformsCostContainer,
          totalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
