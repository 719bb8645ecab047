/*
 * Binds a LinearLayout-rooted first-stage layout with a loader, an objectAdOwner cell and a
 * platforms RecyclerView: the same views as FragmentAddSubmitStageOneBinding minus autoContent.
 * bind looks them up in that order and either returns an immutable holder or throws naming the
 * first missing id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.mirarel.R;

public final class FragmentAddSubmitStageOneOldBinding {
  private final LinearLayout rootView;

  public final LoaderView loader;

  public final CellViewV2 objectAdOwner;

  public final RecyclerView platformsRecycler;

  private FragmentAddSubmitStageOneOldBinding(LinearLayout rootView,
      LoaderView loader, CellViewV2 objectAdOwner,
      RecyclerView platformsRecycler) {
    this.rootView = rootView;
    this.loader = loader;
    this.objectAdOwner = objectAdOwner;
    this.platformsRecycler = platformsRecycler;
  }

  /**
   * FragmentAddSubmitOldBinding calls this on its included firstStage view. For example, with
   * loader present but objectAdOwner absent, id holds R.id.objectAdOwner when the break fires, so
   * the message names objectAdOwner and platformsRecycler is never searched.
   */
  public static FragmentAddSubmitStageOneOldBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new FragmentAddSubmitStageOneOldBinding((LinearLayout) rootView, loader, objectAdOwner,
          platformsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
