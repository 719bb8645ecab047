/*
 * Binds a first-stage layout rooted in a LinearLayout with two CellViewV2 rows, a loader and a
 * platforms RecyclerView. bind resolves autoContent, loader, objectAdOwner and platformsRecycler
 * in that order and stops at the first null, throwing with that id's resource name. Otherwise it
 * returns a holder whose fields never change.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.mirarel.R;

public final class FragmentAddSubmitStageOneBinding {
  private final LinearLayout rootView;

  /**
   * This view exists only in this binding, not in FragmentAddSubmitStageOneOldBinding, which
   * otherwise has the same views.
   */
  public final CellViewV2 autoContent;

  public final LoaderView loader;

  public final CellViewV2 objectAdOwner;

  public final RecyclerView platformsRecycler;

  private FragmentAddSubmitStageOneBinding(LinearLayout rootView,
      CellViewV2 autoContent, LoaderView loader,
      CellViewV2 objectAdOwner, RecyclerView platformsRecycler) {
    this.rootView = rootView;
    this.autoContent = autoContent;
    this.loader = loader;
    this.objectAdOwner = objectAdOwner;
    this.platformsRecycler = platformsRecycler;
  }

  /**
   * FragmentAddSubmitBinding calls this right after it finds firstStage. A failure here therefore
   * stops the parent before it checks fourthStage and the ids after it.
   */
  public static FragmentAddSubmitStageOneBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autoContent;
      CellViewV2 autoContent = ViewBindings.findChildViewById(rootView, id);
      if (autoContent == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.objectAdOwner;
      CellViewV2 objectAdOwner = ViewBindings.findChildViewById(rootView, id);
      if (objectAdOwner == null) {
        break missingId;
      }

      id = R.id.platformsRecycler;
      RecyclerView platformsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (platformsRecycler == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type is reported as
      // ClassCastException only after all four children were found.
      return new FragmentAddSubmitStageOneBinding((LinearLayout) rootView, autoContent, loader,
          objectAdOwner, platformsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
