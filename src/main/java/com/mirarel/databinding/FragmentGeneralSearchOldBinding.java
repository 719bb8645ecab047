/*
 * Resolves six typed child views of a LinearLayout root by resource ID, banner first, and exposes
 * them as public final fields set once by the private constructor. Callers go through the static
 * bind method, which either returns a binding with every field non-null or throws a
 * NullPointerException naming the missing view. The class holds no other state, so an instance
 * stays tied to the one view tree passed to bind.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentGeneralSearchOldBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout missing banner reports banner even if other views are also
   * absent.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final ProximaTextView emptyView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentGeneralSearchOldBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView banner, @NonNull ProximaTextView emptyView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentGeneralSearchOldBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only after a break. Because the labeled block's break skips
    // the return, control reaches the resource-name lookup still holding the ID of the view that
    // returned null.
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ProximaTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      return new FragmentGeneralSearchOldBinding((LinearLayout) rootView, banner, emptyView, loader,
          placeholder, recycler, topBar);
    }
    // Turns the int ID into its full resource name, such as "com.mirarel:id/banner", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
