/*
 * Binds a sticker-task creation screen with a ConstraintLayout root: an alert, a create button, a
 * loader, a placeholder, a price banner row, a RecyclerView and a top bar. bind looks these up in
 * a fixed order under the root and returns a binding holding all seven. Otherwise it stops at the
 * first missing id and throws a NullPointerException naming it.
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

public final class FragmentCreateStickerTaskBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TableTextItemView priceBanner;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateStickerTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView createButton, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TableTextItemView priceBanner,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.createButton = createButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.priceBanner = priceBanner;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateStickerTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is alert, createButton, loader, placeholder, priceBanner, recycler, topBar.
    // For example, with both recycler and topBar absent, id stops at R.id.recycler and only that
    // name appears in the message.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // priceBanner must be a TableTextItemView in the layout; a view of another type under that
      // id fails the assignment with ClassCastException rather than the missing-view error.
      id = R.id.priceBanner;
      TableTextItemView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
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

      // The root cast to ConstraintLayout happens last, after all seven lookups have succeeded.
      return new FragmentCreateStickerTaskBinding((ConstraintLayout) rootView, alert, createButton,
          loader, placeholder, priceBanner, recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
