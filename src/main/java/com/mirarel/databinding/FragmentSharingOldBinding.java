/*
 * Gives typed access to the six cell views and the top bar of a layout whose root is a
 * LinearLayout. The only way to build an instance is the static bind method. It looks the views up
 * in a fixed order and hands them to the private constructor, which just stores them. If any view
 * is absent, binding stops there and throws an exception that names that view.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSharingOldBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentSharingOldBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 documents, @NonNull CellViewV2 layouts, @NonNull CellViewV2 photos,
      @NonNull CellViewV2 storiesComplex, @NonNull CellViewV2 storiesCottageVillage,
      @NonNull CellViewV2 storiesObject, @NonNull TopBarView topBar) {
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
  public static FragmentSharingOldBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found. It is declared
    // outside the labeled block so the throw below can read it.
    int id;
    missingId: {
      id = R.id.documents;
      // findChildViewById returns null when no view under rootView has this id. The result is cast
      // to CellViewV2 on assignment, so a view of another class throws ClassCastException instead
      // of taking the break.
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

      // Reached only when all seven lookups succeeded. The cast fails if the root is not a
      // LinearLayout.
      return new FragmentSharingOldBinding((LinearLayout) rootView, documents, layouts, photos,
          storiesComplex, storiesCottageVillage, storiesObject, topBar);
    }
    // Example: documents and layouts are found but photos is not, so id is still R.id.photos and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
