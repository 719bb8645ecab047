/*
 * Holds the four child views of a section rooted in a FrameLayout: a text field, a scroll
 * container, a cell and a loader. FragmentAdEditBinding.bind passes its firstStage view to bind
 * here, so a missing child raises this class's NullPointerException from inside that outer call.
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

public final class FragmentAdEditStageFirstBinding {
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
   * Private; bind supplies the root, already cast to FrameLayout, together with the four views it
   * found.
   */
  private FragmentAdEditStageFirstBinding(@NonNull FrameLayout rootView,
      @NonNull TextFieldView description, @NonNull ScrollView descriptionContent,
      @NonNull CellViewV2 descriptionRestrictions, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContent = descriptionContent;
    this.descriptionRestrictions = descriptionRestrictions;
    this.loader = loader;
  }

  @NonNull
  public static FragmentAdEditStageFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups go description, descriptionContent, descriptionRestrictions, loader; the first null
    // breaks out with id still set to it, so later views are not searched.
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

      // Casting last means a root that is not a FrameLayout throws a ClassCastException only after
      // all four children were found.
      return new FragmentAdEditStageFirstBinding((FrameLayout) rootView, description,
          descriptionContent, descriptionRestrictions, loader);
    }
    // Reached only via a break; the resource name turns the numeric id into readable text such as
    // id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
