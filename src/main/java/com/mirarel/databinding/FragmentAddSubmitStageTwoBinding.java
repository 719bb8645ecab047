/*
 * Binds a description form whose root is a ScrollView: an additional banner, a text field and a
 * restrictions cell. The static bind looks up the banner, the description field and the
 * restrictions cell by id. It takes the scroll container from the root view itself, and it throws
 * with the resource name of the first view it cannot find.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.banner.banneradditional.BannerAdditionalView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentAddSubmitStageTwoBinding {
  private final ScrollView rootView;

  public final BannerAdditionalView banner;

  public final TextFieldView description;

  public final ScrollView descriptionContent;

  public final CellViewV2 descriptionRestrictions;

  private FragmentAddSubmitStageTwoBinding(ScrollView rootView,
      BannerAdditionalView banner, TextFieldView description,
      ScrollView descriptionContent, CellViewV2 descriptionRestrictions) {
    this.rootView = rootView;
    this.banner = banner;
    this.description = description;
    this.descriptionContent = descriptionContent;
    this.descriptionRestrictions = descriptionRestrictions;
  }

  /**
   * Lookups run in the order banner, description, descriptionRestrictions, and id tracks the
   * current one so that the throw can name it.
   */
  public static FragmentAddSubmitStageTwoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BannerAdditionalView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this view, which is the root itself, is
      // taken by casting. It needs no null check, and a root that is not a ScrollView throws
      // ClassCastException at this line, after banner and description have been found.
      ScrollView descriptionContent = (ScrollView) rootView;

      id = R.id.descriptionRestrictions;
      CellViewV2 descriptionRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRestrictions == null) {
        break missingId;
      }

      // rootView and descriptionContent are the same object here.
      return new FragmentAddSubmitStageTwoBinding((ScrollView) rootView, banner, description,
          descriptionContent, descriptionRestrictions);
    }
    // Reached only by a break; id holds whichever of the three looked-up ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
