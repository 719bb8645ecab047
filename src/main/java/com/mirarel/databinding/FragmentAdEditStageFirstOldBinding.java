/*
 * Wraps a FrameLayout-rooted section holding a description text field, a ScrollView, a
 * restrictions cell and a loader. FragmentAdEditOldBinding.bind calls bind here with its
 * firstStage view, so when one of these four is missing, the NullPointerException thrown below
 * ends that outer bind as well.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentAdEditStageFirstOldBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextFieldView description;

  @NonNull
  public final ScrollView descriptionContent;

  @NonNull
  public final CellViewV2 descriptionRestrictions;

  @NonNull
  public final LoaderView loader;

  /**
   * Private, so the only instances are those bind creates after locating all four children.
   */
  private FragmentAdEditStageFirstOldBinding(@NonNull FrameLayout rootView,
      @NonNull TextFieldView description, @NonNull ScrollView descriptionContent,
      @NonNull CellViewV2 descriptionRestrictions, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContent = descriptionContent;
    this.descriptionRestrictions = descriptionRestrictions;
    this.loader = loader;
  }

  @NonNull
  public static FragmentAdEditStageFirstOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id left on the view that was not found; if
    // descriptionContent is absent, the message names it and neither later view is searched.
    missingId: {
      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContent;
      ScrollView descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.descriptionRestrictions;
      CellViewV2 descriptionRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRestrictions == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast after the lookups succeed, so a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new FragmentAdEditStageFirstOldBinding((FrameLayout) rootView, description,
          descriptionContent, descriptionRestrictions, loader);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
