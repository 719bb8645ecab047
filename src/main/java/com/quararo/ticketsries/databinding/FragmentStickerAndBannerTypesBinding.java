/*
 * Binds a LinearLayout-rooted list layout to its RecyclerView and top bar, both found by id in
 * bind; a missing child ends in a NullPointerException naming its id.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentStickerAndBannerTypesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentStickerAndBannerTypesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentStickerAndBannerTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the error names recycler, not topBar.
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentStickerAndBannerTypesBinding((LinearLayout) rootView, recycler, topBar);
    }
    // Turns the numeric id into its resource name, such as "com.quararo.ticketsries:id/topBar", so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
