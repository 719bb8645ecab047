/*
 * Binds an interregional transfer layout with a ConstraintLayout root and six required views, one
 * of them a TextFieldView for a comment. bind searches the inflated root for each view by resource
 * ID in a fixed order and passes all of them to a private constructor. If any search returns null,
 * bind throws a NullPointerException naming the first missing ID instead of returning a partial
 * binding.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTransferToInterregionalOldBinding {
  /**
   * The root given to bind. It is cast to ConstraintLayout only after every child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final BannerView banner;

  /**
   * Found by R.id.comment and typed as TextFieldView; a different view class under that ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final CellViewV2 estateCity;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView transferButton;

  /**
   * Private, so only bind creates instances, with every argument already checked as non-null.
   */
  private FragmentTransferToInterregionalOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull BannerView banner, @NonNull TextFieldView comment,
      @NonNull CellViewV2 estateCity, @NonNull TopBarView topBar,
      @NonNull ButtonView transferButton) {
    this.rootView = rootView;
    this.alert = alert;
    this.banner = banner;
    this.comment = comment;
    this.estateCity = estateCity;
    this.topBar = topBar;
    this.transferButton = transferButton;
  }

  @NonNull
  public static FragmentTransferToInterregionalOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress. When, for example, comment is missing, the
    // break leaves id at R.id.comment, and estateCity, topBar and transferButton are skipped.
    missingId: {
      id = R.id.alert;
      // Looks only below rootView. A root that is not a ViewGroup yields null here, so the error
      // names alert.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.estateCity;
      CellViewV2 estateCity = ViewBindings.findChildViewById(rootView, id);
      if (estateCity == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transferButton;
      ButtonView transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast rejects a root that is not a
      // ConstraintLayout.
      return new FragmentTransferToInterregionalOldBinding((ConstraintLayout) rootView, alert,
          banner, comment, estateCity, topBar, transferButton);
    }
    // Turns the saved ID into its full resource name, ending in :id/comment in the example above,
    // so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
