/*
 * Wraps a LinearLayout-rooted layout that must contain a RecyclerView and a TableTextItemView.
 * bind looks up both by ID, throws NullPointerException naming the first one it cannot find, and
 * otherwise builds the binding.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.table.text.TableTextItemView;
import com.mirarel.R;

public final class FragmentAdEditStageThreeBinding {
  /**
   * The root view, cast to LinearLayout once both children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView platformsCostRecycler;

  @NonNull
  public final TableTextItemView totalCost;

  private FragmentAdEditStageThreeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView platformsCostRecycler, @NonNull TableTextItemView totalCost) {
    this.rootView = rootView;
    this.platformsCostRecycler = platformsCostRecycler;
    this.totalCost = totalCost;
  }

  @NonNull
  public static FragmentAdEditStageThreeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; if platformsCostRecycler is missing, it still equals
    // R.id.platformsCostRecycler when the error is built.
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

      // Only reached when both lookups returned non-null.
      return new FragmentAdEditStageThreeBinding((LinearLayout) rootView, platformsCostRecycler,
          totalCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
