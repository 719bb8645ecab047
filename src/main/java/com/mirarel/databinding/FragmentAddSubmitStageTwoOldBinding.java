/*
 * Binds a description form with a ScrollView root: a text field and a restrictions cell. The
 * scroll container is the root itself. bind looks up the two children by id, reuses the root for
 * descriptionContent, and throws with the name of the first child that is missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentAddSubmitStageTwoOldBinding {
  private final ScrollView rootView;

  public final TextFieldView description;

  public final ScrollView descriptionContent;

  public final CellViewV2 descriptionRestrictions;

  private FragmentAddSubmitStageTwoOldBinding(ScrollView rootView,
      TextFieldView description, ScrollView descriptionContent,
      CellViewV2 descriptionRestrictions) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContent = descriptionContent;
    this.descriptionRestrictions = descriptionRestrictions;
  }

  /**
   * If description is missing, bind throws before the root is ever cast. A missing
   * descriptionRestrictions is found only after the cast at descriptionContent has succeeded.
   */
  public static FragmentAddSubmitStageTwoOldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here instead of
      // being looked up; a root of any other type throws ClassCastException.
      ScrollView descriptionContent = (ScrollView) rootView;

      id = R.id.descriptionRestrictions;
      CellViewV2 descriptionRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRestrictions == null) {
        break missingId;
      }

      // The constructor receives the same ScrollView twice, once as the private root and once as
      // descriptionContent.
      return new FragmentAddSubmitStageTwoOldBinding((ScrollView) rootView, description,
          descriptionContent, descriptionRestrictions);
    }
    // The message names the missing view by its resource entry name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
