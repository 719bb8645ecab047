/*
 * Binds the views of a recommendations screen whose root is a LinearLayout: two header cells with
 * matching containers, a scroll view, a loader, a placeholder and a top bar. bind looks up eight
 * ids in sequence and returns a binding only if all eight resolve. Otherwise it throws, naming the
 * first one missing.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentRecommendationsBinding {
  /**
   * The root view, cast from the View given to bind. A root that is not a LinearLayout fails at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields are non-null and final; they are assigned only from lookups that succeeded.
   */
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final CellViewV2 adsHeader;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CellViewV2 contentHeader;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topbar;

  /**
   * Private and reached only from bind. Three pairs of parameters share a type (LinearLayout,
   * CellViewV2), so a swapped argument would compile unnoticed.
   */
  private FragmentRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsContainer, @NonNull CellViewV2 adsHeader,
      @NonNull LinearLayout contentContainer, @NonNull CellViewV2 contentHeader,
      @NonNull ScrollView contentScroll, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topbar) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.adsHeader = adsHeader;
    this.contentContainer = contentContainer;
    this.contentHeader = contentHeader;
    this.contentScroll = contentScroll;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    // Remembers which id is being resolved, so that the error path can name it.
    int id;
    // A null lookup breaks out of this labeled block, skips the constructor call, and lands on the
    // throw below.
    missingId: {
      id = R.id.adsContainer;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.adsHeader;
      CellViewV2 adsHeader = ViewBindings.findChildViewById(rootView, id);
      if (adsHeader == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      CellViewV2 contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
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

      // The id here is R.id.topbar in lower case, a separate identifier from R.id.topBar, so a
      // layout that uses topBar would fail this lookup.
      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed.
      return new FragmentRecommendationsBinding((LinearLayout) rootView, adsContainer, adsHeader,
          contentContainer, contentHeader, contentScroll, loader, placeholder, topbar);
    }
    // Resolves the failing id to its full resource name, such as <package>:id/placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
