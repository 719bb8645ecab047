/*
 * Binds seven views found by ID under a ConstraintLayout root to public final fields: an alert, a
 * button, a placeholder, a table text item, a loader, a RecyclerView and a top bar. bind resolves
 * them in that order inside a labeled block, where any null breaks out to an error path. That path
 * throws a NullPointerException naming only the first missing ID. When all seven are present, the
 * root is cast and a fully populated instance is returned.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.table.text.TableTextItemView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateBannerOrderTaskBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TableTextItemView priceBanner;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so every instance has passed through the null checks in bind.
   */
  private FragmentCreateBannerOrderTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createButton,
      @NonNull PlaceholderView placeholder, @NonNull TableTextItemView priceBanner,
      @NonNull LoaderView progress, @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.createButton = createButton;
    this.placeholder = placeholder;
    this.priceBanner = priceBanner;
    this.progress = progress;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateBannerOrderTaskBinding bind(@NonNull View rootView) {
    // Reassigned before each of the seven lookups. After a break it holds the ID that returned
    // null.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById yields null when nothing under the root has this ID. A match of another
      // type throws ClassCastException at the assignment.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.priceBanner;
      TableTextItemView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.progress;
      // The loader is held in the field named progress. The name in the message comes from the
      // layout ID, not from the field.
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all seven lookups succeed.
      return new FragmentCreateBannerOrderTaskBinding((ConstraintLayout) rootView, alert,
          createButton, placeholder, priceBanner, progress, recycler, topBar);
    }
    // For example, if the first five views are found but recycler is not, id holds the recycler ID
    // and topBar is never looked up. The message then names package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
