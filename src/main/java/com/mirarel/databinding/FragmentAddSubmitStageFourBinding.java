/*
 * Binds a fourth-stage layout with a LinearLayout root, a RecyclerView of platform costs and a
 * TableTextItemView total. bind checks platformsCostRecycler first, then totalCost, and throws
 * naming the first one that is missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.table.text.TableTextItemView;
import com.mirarel.R;

public final class FragmentAddSubmitStageFourBinding {
  private final LinearLayout rootView;

  public final RecyclerView platformsCostRecycler;

  public final TableTextItemView totalCost;

  private FragmentAddSubmitStageFourBinding(LinearLayout rootView,
      RecyclerView platformsCostRecycler, TableTextItemView totalCost) {
    this.rootView = rootView;
    this.platformsCostRecycler = platformsCostRecycler;
    this.totalCost = totalCost;
  }

  /**
   * FragmentAddSubmitBinding calls this on its included fourthStage view. If both ids are missing,
   * only platformsCostRecycler is reported, because the break happens at the first null.
   */
  public static FragmentAddSubmitStageFourBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.platformsCostRecycler;
      RecyclerView platformsCostRecycler = ViewBindings.findChildViewById(rootView, id);
      if (platformsCostRecycler == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TableTextItemView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      return new FragmentAddSubmitStageFourBinding((LinearLayout) rootView, platformsCostRecycler,
          totalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
