/*
 * Binds a sharing screen whose LinearLayout root holds six cell rows and a top bar. bind looks up
 * each of the seven ids in order and constructs the binding only when all are found. Otherwise it
 * throws an exception naming the first absent id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSharingBinding {
  /**
   * The root view, cast from bind's argument. A root that is not a LinearLayout throws at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each cell field is final and non-null, taken from a lookup in bind that succeeded.
   */
  @NonNull
  public final CellViewV2 documents;

  @NonNull
  public final CellViewV2 layouts;

  @NonNull
  public final CellViewV2 photos;

  @NonNull
  public final CellViewV2 storiesComplex;

  @NonNull
  public final CellViewV2 storiesCottageVillage;

  @NonNull
  public final CellViewV2 storiesObject;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private and called only from bind. Six parameters are CellViewV2, so their order must match
   * the call in bind exactly or the rows are bound to the wrong fields.
   */
  private FragmentSharingBinding(@NonNull LinearLayout rootView, @NonNull CellViewV2 documents,
      @NonNull CellViewV2 layouts, @NonNull CellViewV2 photos, @NonNull CellViewV2 storiesComplex,
      @NonNull CellViewV2 storiesCottageVillage, @NonNull CellViewV2 storiesObject,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.documents = documents;
    this.layouts = layouts;
    this.photos = photos;
    this.storiesComplex = storiesComplex;
    this.storiesCottageVillage = storiesCottageVillage;
    this.storiesObject = storiesObject;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSharingBinding bind(@NonNull View rootView) {
    // Stores the id of the current lookup, so that the error path can name it.
    int id;
    // Any null lookup breaks here. The return is skipped and the exception below is thrown for
    // that id.
    missingId: {
      id = R.id.documents;
      CellViewV2 documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.layouts;
      CellViewV2 layouts = ViewBindings.findChildViewById(rootView, id);
      if (layouts == null) {
        break missingId;
      }

      id = R.id.photos;
      CellViewV2 photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.storiesComplex;
      CellViewV2 storiesComplex = ViewBindings.findChildViewById(rootView, id);
      if (storiesComplex == null) {
        break missingId;
      }

      id = R.id.storiesCottageVillage;
      CellViewV2 storiesCottageVillage = ViewBindings.findChildViewById(rootView, id);
      if (storiesCottageVillage == null) {
        break missingId;
      }

      id = R.id.storiesObject;
      CellViewV2 storiesObject = ViewBindings.findChildViewById(rootView, id);
      if (storiesObject == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentSharingBinding((LinearLayout) rootView, documents, layouts, photos,
          storiesComplex, storiesCottageVillage, storiesObject, topBar);
    }
    // For example, if storiesObject is missing, this gives <package>:id/storiesObject for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
